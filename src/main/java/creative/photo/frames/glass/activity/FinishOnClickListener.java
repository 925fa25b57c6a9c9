/*
 * Closes the text-adding activity when the view it is attached to is clicked.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
   final  AddtextActivity activity;

    FinishOnClickListener(AddtextActivity addtextActivity){
        activity=addtextActivity;
    }


    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
