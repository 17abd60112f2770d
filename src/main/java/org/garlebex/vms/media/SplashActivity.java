/*
 * An activity that listens for vivo splash ads. Apart from toGameActivity, every method passes the
 * instance and its arguments to Vmp.call1 under its own number. Instance fields hold the jump
 * flag, the splash position id taken from Constants, the ad params builder, the ad object and an
 * OAID string, all reachable by the delegated calls. toGameActivity is the one step written out
 * here: it opens the main game activity by class name and then closes the splash.
 */
package org.garlebex.vms.media;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import org.garlebex.vmp.Vmp;

public class SplashActivity extends Activity implements SplashAdListener {
    
    /**
     * Starts as false in every instance; being private, it is changed only inside this class's
     * delegated calls.
     */
    private boolean canJump = false;
    private String VIVO_SPLASH_ID = Constants.SPLASH_POSITION_ID;
    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    /**
     * Starts as an empty string, not null.
     */
    private String OAID = "";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Vmp.call1(228, new Object[] { this, savedInstanceState });
    }
    
    
    private void DataUploadBySplash() {
        Vmp.call1(216, new Object[] { this });
    }
    
    /**
     * The annotation only tells lint that the method relies on API 23 calls; it adds no runtime
     * version check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        Vmp.call1(218, new Object[] { this });
    }
    
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Vmp.call1(232, new Object[] { this, requestCode, permissions, grantResults });
    }
    
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // The result is unboxed from Boolean, so a null result throws NullPointerException.
        return (Boolean) Vmp.call1(220, new Object[] { this, grantResults });
    }
    
    private void fetchSplashAD(Activity activity, String posId, SplashAdListener listener) {
        Vmp.call1(219, new Object[] { this, activity, posId, listener });
    }
    
    @Override
    protected void onResume() {
        Vmp.call1(233, new Object[] { this });
    }
    
    @Override
    protected void onPause() {
        Vmp.call1(231, new Object[] { this });
    }
    
    private void next() {
        Vmp.call1(221, new Object[] { this });
    }
    
    private void toNativeSplash() {
        Vmp.call1(223, new Object[] { this });
    }
    
    private void toGameActivity() {
        // Logs under the tag shared with VMSMediaManager.
        Log.d(VMSMediaManager.MEDIA_LOADER_TAG, "SplashActivity -> toGameActivity");
        try {
            // Constants.MAIN_ACTIVITY is a fully qualified class name resolved at run time. If the
            // class is missing, the ClassNotFoundException is caught and only printed.
            startActivity(new Intent(this, Class.forName(Constants.MAIN_ACTIVITY)));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finish sits in finally, so the splash closes whether or not the start succeeded.
            finish();
        }
    }
    
    private void toNextActivity() {
        Vmp.call1(224, new Object[] { this });
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The boolean returned tells Android whether the key was consumed. It is unboxed, so a
        // null result throws.
        return (Boolean) Vmp.call1(229, new Object[] { this, keyCode, event });
    }
    
    @Override
    public void onADPresent() {
        Vmp.call1(227, new Object[] { this });
    }
    
    @Override
    public void onADClicked() {
        Vmp.call1(225, new Object[] { this });
    }
    
    
    @Override
    public void onNoAD(AdError adError) {
        Vmp.call1(230, new Object[] { this, adError });
    }
    
    @Override
    public void onADDismissed() {
        Vmp.call1(226, new Object[] { this });
    }
    
}
