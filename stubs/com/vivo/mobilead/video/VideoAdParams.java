package com.vivo.mobilead.video;

/** Stand-in for the vivo ad SDK. */
public class VideoAdParams extends com.vivo.mobilead.model.AdParams {
}
