/*
 * Another dismiss-only handler for a result-screen dialog; the click closes the dialog and leaves
 * activity state untouched.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class FinalSecondDialogDismissListener implements DialogInterface.OnClickListener{
    final FinalActivity finalActivity;
    FinalSecondDialogDismissListener(FinalActivity a){
        finalActivity=a;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
