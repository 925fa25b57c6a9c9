/*
 * Dialog button that sets the last saved image as wallpaper, passing "1" to the saver; with no
 * saved path it skips that call, and it dismisses the dialog either way.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

import creative.photo.frames.glass.utils.AppData;

class FinalSaveOneListener implements DialogInterface.OnClickListener{
    final FinalActivity finalActivity;
    FinalSaveOneListener(FinalActivity a){
        finalActivity=a;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (AppData.savedImagePath!=null){
            finalActivity.wallpaperSaver.setWallpaper(AppData.savedImagePath,"1");
        }
        dialog.dismiss();
    }
}
