package com.vivo.mobilead.listener;

import com.vivo.ad.model.AdError;

/** Stand-in for the vivo ad SDK. */
public interface IAdListener {
    void onAdFailed(AdError adError);
    void onAdClosed();
}
