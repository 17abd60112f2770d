package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.AdParams;

/** Stand-in for the vivo ad SDK: a loaded ad shows and is closed at once. */
public class VivoInterstitialAd {
    private final AdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, AdParams params, IAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        if (params.error() != null) {
            listener.onAdFailed(params.error());
        } else {
            listener.onAdClosed();
        }
    }
}
