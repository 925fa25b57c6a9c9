package creative.photo.frames.forest.activity;

import com.google.android.gms.ads.AdListener;

// Ad listener that does nothing on load or failure.
class EmptyAdListener extends AdListener {

    final CreationActivity activity;

    EmptyAdListener(CreationActivity activity) {
        this.activity = activity;
    }

    /**
     * Neither override calls super, so the base AdListener behaviour is skipped too.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
