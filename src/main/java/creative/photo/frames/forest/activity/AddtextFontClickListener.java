package creative.photo.frames.forest.activity;

import creative.photo.frames.glass.utils.AppData;

class AddtextFontClickListener implements android.view.View.OnClickListener {
    final AddtextActivity activity;
    final int fontIndex;

    AddtextFontClickListener(AddtextActivity activity, int fontIndex) {
        this.activity = activity;
        this.fontIndex = fontIndex;
    }

    @Override
    public void onClick(android.view.View view) {
        // The index is stored before the font loads. fontIndex must be within AppData.fontFiles,
        // and the file is read from the style/ asset folder on every tap.
        activity.typefacePos = fontIndex;
        android.graphics.Typeface face = android.graphics.Typeface.createFromAsset(
                activity.getAssets(), "style/" + AppData.fontFiles[fontIndex]);
        activity.previewText.setTypeface(face);
    }
}
