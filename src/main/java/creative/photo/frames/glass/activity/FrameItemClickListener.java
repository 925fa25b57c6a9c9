/*
 * Handles a tap on a frame thumbnail. A lock flag of 1 applies the frame at once; any other value
 * opens a non-cancelable dialog that either offers a rewarded video, when one is loaded, or says
 * none is available. The buttons are handled by separate listener classes that hold this listener
 * to reach the edit screen.
 */
package creative.photo.frames.glass.activity;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import creative.photo.frames.holi.R;

class FrameItemClickListener implements View.OnClickListener{
    final FrameGalleryAdapter frameAdapter;
    final int position;
    FrameItemClickListener(FrameGalleryAdapter fa,int pos){
        frameAdapter=fa;
        position=pos;
    }
    @Override
    public void onClick(View v) {
        // Stored for every tap, locked or not, before any branch runs.
        frameAdapter.editActivity.unlockIndex=position;
        if (frameAdapter.lockFlags[position]==1){
            frameAdapter.editActivity.setFrameImage(position);
        } else {
            // With a video ready, OK goes to UnlockDialogOkListener, which shows the rewarded ad,
            // and CANCEL only dismisses.
            if (frameAdapter.editActivity.isRewardedAdLoaded){
                AlertDialog.Builder builder=new AlertDialog.Builder(frameAdapter.editActivity,R.style.AlertNativeStyle);
                LayoutInflater inflater = LayoutInflater.from(frameAdapter.editActivity.getApplicationContext());
                // Inflated with a null parent and the application context; the builder's setView
                // then places it inside the dialog.
                View dialogView = inflater.inflate(R.layout.rewarded_dialoglayout, null);
                TextView titleTextView=(TextView) dialogView.findViewById(R.id.txt_titleAlert);
                TextView messageTextView=(TextView)dialogView.findViewById(R.id.txt_titleMessage);
                titleTextView.setText("Locked Frame");
                messageTextView.setText("Watch Video to unlock this frame.");

                // Full width, wrapped height, with margins in pixels (35 left, 2 top and bottom),
                // shared by both text views.
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin=35;
                params.topMargin=2;
                params.bottomMargin=2;
                titleTextView.setLayoutParams(params);
                messageTextView.setLayoutParams(params);

                builder.setView(dialogView);
                // Not cancelable, so Back or an outside tap cannot close it; only a button does.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new UnlockDialogOkListener(this));
                builder.setNegativeButton("CANCEL", new UnlockDialogDismissListener(this));
                builder.show();
            } else {
                AlertDialog.Builder builder=new AlertDialog.Builder(frameAdapter.editActivity,R.style.AlertNativeStyle);
                LayoutInflater inflater = LayoutInflater.from(frameAdapter.editActivity.getApplicationContext());
                View dialogView = inflater.inflate(R.layout.rewarded_dialoglayout, null);
                TextView titleTextView=(TextView) dialogView.findViewById(R.id.txt_titleAlert);
                TextView messageTextView=(TextView)dialogView.findViewById(R.id.txt_titleMessage);
                titleTextView.setText("Locked Frame");
                messageTextView.setText("Currently no video available to watch.");

                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin=35;
                params.topMargin=2;
                params.bottomMargin=2;
                titleTextView.setLayoutParams(params);
                messageTextView.setLayoutParams(params);

                builder.setView(dialogView);
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new NoVideoDialogDismissListener(this));
                builder.show();
            }
        }
    }
}
