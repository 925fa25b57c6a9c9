package creative.photo.frames.forest.activity;

class AddtextTextOkListener implements android.content.DialogInterface.OnClickListener {
    final AddtextActivity activity;

    AddtextTextOkListener(AddtextActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        String text = activity.textInput.getText().toString();
        // Empty input sets an error and reopens the dialog. Only non-empty text updates the
        // preview and defaultText.
        if (text.equals("")) {
            activity.textInput.setError("* Text Required");
            activity.showAddTextDialog();
        } else {
            activity.previewText.setText(text);
            activity.defaultText = text;
        }
    }
}
