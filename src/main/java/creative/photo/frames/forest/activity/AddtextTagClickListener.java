/*
 * Reads a color from the tapped swatch's tag and passes it to AddtextActivity.applySolidColor.
 */
package creative.photo.frames.forest.activity;

class AddtextTagClickListener implements android.view.View.OnClickListener {
    final AddtextActivity activity;

    AddtextTagClickListener(AddtextActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View view) {
        // The tag must be a non-null Integer, or the unboxing cast throws.
        int tag = (Integer) view.getTag();
        activity.applySolidColor(tag);
    }
}
