/*
 * Loading fails on an empty position id, else delivers one response.
 */
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.model.AdParams;

import java.util.List;

/** Stand-in for the vivo ad SDK. */
public class VivoNativeAd {
    private final AdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, AdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (params.error() != null) {
            listener.onNoAD(params.error());
        } else {
            listener.onADLoaded(List.of(new NativeResponse(params.positionId, listener)));
        }
    }
}
