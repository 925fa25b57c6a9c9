/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored activity is
 * never read.
 */
package creative.photo.frames.forest.activity;

class AddtextDialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final AddtextActivity activity;

    AddtextDialogCancelListener(AddtextActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
