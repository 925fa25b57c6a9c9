/*
 * Closes the dialog it is attached to on click; it keeps the activity reference but does nothing
 * else with it.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class AddtextDismissListener implements DialogInterface.OnClickListener{
    final AddtextActivity addtextActivity;
    AddtextDismissListener(AddtextActivity a){
        addtextActivity=a;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
