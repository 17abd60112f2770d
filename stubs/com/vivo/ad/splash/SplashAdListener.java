package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

/** Stand-in for the vivo ad SDK. */
public interface SplashAdListener {
    void onADPresent();
    void onADClicked();
    void onNoAD(AdError adError);
    void onADDismissed();
}
