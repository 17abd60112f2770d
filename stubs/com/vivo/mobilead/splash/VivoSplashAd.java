package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.AdParams;

/** Stand-in for the vivo ad SDK: the ad shows and is dismissed at once. */
public class VivoSplashAd {
    private final SplashAdListener listener;
    private final AdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, AdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (params.error() != null) {
            listener.onNoAD(params.error());
        } else {
            listener.onADPresent();
            listener.onADDismissed();
        }
    }
}
