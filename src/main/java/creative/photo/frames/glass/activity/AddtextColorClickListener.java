package creative.photo.frames.glass.activity;

import android.view.View;

class AddtextColorClickListener implements View.OnClickListener {
    final AddtextActivity addtextActivity;
    AddtextColorClickListener(AddtextActivity a){
        addtextActivity=a;
    }
    @Override
    public void onClick(View v) {
        // Each color view must carry an Integer tag holding its color.
        int cIndex=(int) v.getTag();
        addtextActivity.applyTextColor(cIndex);
    }
}
