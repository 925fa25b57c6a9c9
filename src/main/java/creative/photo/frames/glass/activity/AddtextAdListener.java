/*
 * Shows the text screen's banner view when an ad arrives and hides it with GONE when loading
 * fails, so a failed ad leaves no empty space.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AddtextAdListener extends AdListener{
    final AddtextActivity addtextActivity;
    AddtextAdListener(AddtextActivity a){
        addtextActivity=a;
    }
    @Override
    public void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
        addtextActivity.adView.setVisibility(View.GONE);
    }
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        addtextActivity.adView.setVisibility(View.VISIBLE);
    }
}
