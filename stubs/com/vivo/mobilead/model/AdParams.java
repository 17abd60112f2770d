package com.vivo.mobilead.model;

import com.vivo.ad.model.AdError;

/** Stand-in for the vivo ad SDK: a request fails without a position id. */
public class AdParams {
    public String positionId;

    public AdError error() {
        return positionId.isEmpty() ? new AdError("no position id") : null;
    }

    public static class Builder {
        private final AdParams params = new AdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        public AdParams build() {
            return params;
        }
    }
}
