package creative.photo.frames.forest.activity;

class AddtextTextOkListener implements android.content.DialogInterface.OnClickListener {
    final AddtextActivity activity;

    AddtextTextOkListener(AddtextActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        String text = activity.inputField.getText().toString();
        // Empty input sets an error and reopens the dialog. Only non-empty text updates the
        // preview and currentText.
        if (text.equals("")) {
            activity.inputField.setError("* Text Required");
            activity.reopenTextDialog();
        } else {
            activity.previewText.setText(text);
            activity.currentText = text;
        }
    }
}
