package creative.photo.frames.glass.activity;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import creative.photo.frames.holi.R;

/**
 * Lock flag 1 applies the frame directly; any other flag shows an unlock dialog instead.
 */
class FrameItemClickListener implements View.OnClickListener{
    final FrameGalleryAdapter frameAdapter;
    final int position;
    FrameItemClickListener(FrameGalleryAdapter fa,int pos){
        frameAdapter=fa;
        position=pos;
    }
    @Override
    public void onClick(View v) {
        // Stored on every tap, locked or not, so the tapped frame index is still known after the
        // dialog closes.
        frameAdapter.editActivity.unlockIndex=position;
        if (frameAdapter.lockFlags[position]==1){
            frameAdapter.editActivity.setFrameImage(position);
        } else {
            // With a rewarded ad loaded, the dialog offers OK to watch it or CANCEL; otherwise it
            // only says no video is available.
            if (frameAdapter.editActivity.isRewardedAdLoaded){
                AlertDialog.Builder rwBuilder=new AlertDialog.Builder(frameAdapter.editActivity,R.style.AlertNativeStyle);
                LayoutInflater ltInflater = LayoutInflater.from(frameAdapter.editActivity.getApplicationContext());
                View rView = ltInflater.inflate(R.layout.rewarded_dialoglayout, null);
                TextView lbl_tittle=(TextView) rView.findViewById(R.id.txt_titleAlert);
                TextView lbl_message=(TextView)rView.findViewById(R.id.txt_titleMessage);
                lbl_tittle.setText("Locked Frame");
                lbl_message.setText("Watch Video to unlock this frame.");

                // Both labels share one LayoutParams: full width, 35 px left margin, 2 px top and
                // bottom.
                LinearLayout.LayoutParams lbl_parms=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lbl_parms.leftMargin=35;
                lbl_parms.topMargin=2;
                lbl_parms.bottomMargin=2;
                lbl_tittle.setLayoutParams(lbl_parms);
                lbl_message.setLayoutParams(lbl_parms);

                rwBuilder.setView(rView);
                rwBuilder.setCancelable(false);
                rwBuilder.setPositiveButton("OK", new UnlockDialogOkListener(this));
                rwBuilder.setNegativeButton("CANCEL", new UnlockDialogDismissListener(this));
                rwBuilder.show();
            } else {
                AlertDialog.Builder rwBuilder1=new AlertDialog.Builder(frameAdapter.editActivity,R.style.AlertNativeStyle);
                LayoutInflater ltInflater1 = LayoutInflater.from(frameAdapter.editActivity.getApplicationContext());
                View rView1 = ltInflater1.inflate(R.layout.rewarded_dialoglayout, null);
                TextView lRbl_tittle=(TextView) rView1.findViewById(R.id.txt_titleAlert);
                TextView lRbl_message=(TextView)rView1.findViewById(R.id.txt_titleMessage);
                lRbl_tittle.setText("Locked Frame");
                lRbl_message.setText("Currently no video available to watch.");

                // Same layout as the rewarded dialog: full width, 35 px left margin, 2 px top and
                // bottom.
                LinearLayout.LayoutParams lRbl_parms=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lRbl_parms.leftMargin=35;
                lRbl_parms.topMargin=2;
                lRbl_parms.bottomMargin=2;
                lRbl_tittle.setLayoutParams(lRbl_parms);
                lRbl_message.setLayoutParams(lRbl_parms);

                rwBuilder1.setView(rView1);
                rwBuilder1.setCancelable(false);
                rwBuilder1.setPositiveButton("OK", new NoVideoDialogDismissListener(this));
                rwBuilder1.show();
            }
        }
    }
}
