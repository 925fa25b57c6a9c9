package creative.photo.frames.glass.activity;

import android.graphics.Typeface;
import android.view.View;

import creative.photo.frames.glass.utils.AppData;

class FontClickListener implements View.OnClickListener{
    final AddtextActivity addtextActivity;
    final int fontIndex;
    FontClickListener(AddtextActivity a,int fIndex){
        addtextActivity=a;
        fontIndex=fIndex;
    }
    @Override
    public void onClick(View v) {
        addtextActivity.typefaceIndex = fontIndex;
        // Loads the font from assets/style/ by name; fontIndex must be a valid index into
        // AppData.fontFiles.
        addtextActivity.previewText.setTypeface(Typeface.createFromAsset(addtextActivity.getAssets(), "style/" + AppData.fontFiles[fontIndex]));
    }
}
