/*
 * Handles a tap on a gallery frame. The position is first stored in EditActivity.unlockIndex. An
 * unlocked frame is then applied at once. A locked frame opens one of two non-cancelable dialogs,
 * chosen by isRewardedLoaded. When a rewarded ad is ready, OK calls showRewardedAd through
 * UnlockDialogOkListener and CANCEL dismisses. When no rewarded ad is ready, a single OK button
 * only dismisses.
 */
package creative.photo.frames.forest.activity;

class FrameItemClickListener implements android.view.View.OnClickListener {
    final FrameGalleryAdapter adapter;
    final int position;

    FrameItemClickListener(FrameGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        // Set before branching, so it holds this position whether the frame is applied now or a
        // video is offered.
        adapter.activity.unlockIndex = position;
        // a lock value of 1 marks an unlocked frame
        if (adapter.frameLocks[position] == 1) {
            adapter.activity.setFrameResource(position);
        } else {
            // isRewardedLoaded decides which of the two dialogs appears. Both use the same layout and
            // title.
            if (adapter.activity.isRewardedLoaded) {
                // A rewarded ad is ready, so the dialog offers to watch a video. Because of
                // setCancelable(false), the user must press OK or CANCEL to close it.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(adapter.activity, creative.photo.frames.holi.R.style.AlertNativeStyle);
                // Inflated with a null parent, so the root's layout params are dropped and the
                // dialog sizes the view when it is set.
                android.view.View dialogView = android.view.LayoutInflater.from(adapter.activity.getApplicationContext()).inflate(creative.photo.frames.holi.R.layout.rewarded_dialoglayout, null);
                android.widget.TextView titleTextView = (android.widget.TextView) dialogView.findViewById(creative.photo.frames.holi.R.id.txt_titleAlert);
                android.widget.TextView messageTextView = (android.widget.TextView) dialogView.findViewById(creative.photo.frames.holi.R.id.txt_titleMessage);
                titleTextView.setText("Locked Frame");
                messageTextView.setText("Watch Video to unlock this frame.");
                // Both text views share this one params object: full width, wrap-content height, a
                // 35 px left margin and 2 px above and below.
                android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 35;
                params.topMargin = 2;
                params.bottomMargin = 2;
                titleTextView.setLayoutParams(params);
                messageTextView.setLayoutParams(params);
                builder.setView(dialogView);
                builder.setCancelable(false);
                // OK hands off to showRewardedAd through UnlockDialogOkListener; CANCEL only
                // dismisses.
                builder.setPositiveButton("OK", new UnlockDialogOkListener(this));
                builder.setNegativeButton("CANCEL", new WatchDialogCancelListener(this));
                builder.show();
            } else {
                // No rewarded ad is loaded. The dialog uses the same layout and title, but the
                // message says no video is available and the single OK button only dismisses.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(adapter.activity, creative.photo.frames.holi.R.style.AlertNativeStyle);
                android.view.View dialogView = android.view.LayoutInflater.from(adapter.activity.getApplicationContext()).inflate(creative.photo.frames.holi.R.layout.rewarded_dialoglayout, null);
                android.widget.TextView titleTextView = (android.widget.TextView) dialogView.findViewById(creative.photo.frames.holi.R.id.txt_titleAlert);
                android.widget.TextView messageTextView = (android.widget.TextView) dialogView.findViewById(creative.photo.frames.holi.R.id.txt_titleMessage);
                titleTextView.setText("Locked Frame");
                messageTextView.setText("Currently no video available to watch.");
                android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 35;
                params.topMargin = 2;
                params.bottomMargin = 2;
                titleTextView.setLayoutParams(params);
                messageTextView.setLayoutParams(params);
                builder.setView(dialogView);
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new NoVideoDialogListener(this));
                builder.show();
            }
        }
    }
}
