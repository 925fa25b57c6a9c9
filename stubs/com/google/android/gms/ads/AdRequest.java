// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest and its Builder: the
// request handed to loadAd. It carries nothing, as the callers set nothing on it.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The answer every load gets here: the network had no ad to fill the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
