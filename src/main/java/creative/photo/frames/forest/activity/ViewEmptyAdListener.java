package creative.photo.frames.forest.activity;

import com.google.android.gms.ads.AdListener;

// Ad listener that does nothing on load or failure.
class ViewEmptyAdListener extends AdListener {

    final CreationViewActivity activity;

    ViewEmptyAdListener(CreationViewActivity creationViewActivity) {
        this.activity = creationViewActivity;
    }

    /**
     * Neither override calls super, so the base AdListener behaviour is skipped as well.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
