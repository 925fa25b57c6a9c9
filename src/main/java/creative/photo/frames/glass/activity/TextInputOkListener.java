/*
 * OK handler for the add-text input: empty text sets an error and reopens the dialog, otherwise
 * the text goes to the preview and becomes defaultText.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class TextInputOkListener implements DialogInterface.OnClickListener {
    final AddtextActivity addtextActivity;
    TextInputOkListener(AddtextActivity a){
        addtextActivity=a;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String inputText=addtextActivity.inputEditText.getText().toString();
        // Only an exact empty string fails; spaces alone are accepted.
        if (inputText.equals("")){
            addtextActivity.inputEditText.setError("* Text Required");
            addtextActivity.showAddTextDialog();
        } else{
            addtextActivity.previewText.setText(inputText);
            addtextActivity.defaultText =inputText;
        }
    }
}
