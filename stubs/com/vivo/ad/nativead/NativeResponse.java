package com.vivo.ad.nativead;

import android.view.View;

/** Stand-in for the vivo ad SDK: an ad without a picture. */
public class NativeResponse {
    private final String positionId;
    private final NativeAdListener listener;

    public NativeResponse(String positionId, NativeAdListener listener) {
        this.positionId = positionId;
        this.listener = listener;
    }

    /**
     * Fixed text here and a null image URL; the SDK takes these from the served ad.
     */
    public String getTitle() {
        return "Ad " + positionId;
    }

    public String getDesc() {
        return "vivo native ad";
    }

    public String getImgUrl() {
        return null;
    }

    public void onClicked(View view, int x, int y) {
        listener.onClick(this);
    }
}
