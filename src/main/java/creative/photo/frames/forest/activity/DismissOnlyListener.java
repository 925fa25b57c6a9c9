/*
 * Dialog button handler for FinalActivity whose only action is dismissing the clicked dialog.
 */
package creative.photo.frames.forest.activity;

class DismissOnlyListener implements android.content.DialogInterface.OnClickListener {
    final FinalActivity activity;

    DismissOnlyListener(FinalActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) { dialog.dismiss(); }
}
