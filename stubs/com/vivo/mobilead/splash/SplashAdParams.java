package com.vivo.mobilead.splash;

/** Stand-in for the vivo ad SDK. */
public class SplashAdParams extends com.vivo.mobilead.model.AdParams {
}
