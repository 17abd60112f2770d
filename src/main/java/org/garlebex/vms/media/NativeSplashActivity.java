/*
 * An activity that listens for vivo native splash ads. Each lifecycle, permission, ad and touch
 * method passes the instance and its arguments to Vmp.call1 under its own fixed number, so the
 * behaviour sits behind that one entry point. The ad handle, the loaded response, the view
 * container, touch coordinates, a permission list and an eight-second countdown are kept in
 * instance fields, which the delegated calls reach through the passed-in activity. Methods that
 * return a value cast the Object result, so a null or differently typed result fails at run time.
 */
package org.garlebex.vms.media;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.androidquery.AQuery;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.ArrayList;
import java.util.List;

import org.garlebex.vmp.Vmp;

public class NativeSplashActivity extends Activity implements NativeAdListener {
    //开屏广告
    private VivoNativeAd mNativeAd;
    /**
     * Holds a single response to show, while onADLoaded receives a whole list.
     */
    private NativeResponse adItem;
    //ui
    private View mContainer;
    private AQuery mAQuery;

    private int mRawX;
    private int mRawY;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Each instance starts with a fresh, empty, mutable list that the permission steps can fill.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();//申请权限列表
    //    开屏广告倒计时
    Button skipTime;
    //    倒计时
    CountDownTimer timer = new CountDownTimer(8000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Here this is the anonymous CountDownTimer, not the activity, so the delegated call
            // gets the timer instance and the remaining milliseconds boxed to Long.
            Vmp.call1(178, new Object[]{this, millisUntilFinished});
        }

        @Override
        public void onFinish() {
            Vmp.call1(177, new Object[]{this});
        }
    };
    /**
     * Starts as true for every new activity instance.
     */
    boolean intentSwitch = true;

    private void initView() {
        Vmp.call1(165, new Object[]{this});
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Vmp.call1(172, new Object[]{this, savedInstanceState});
    }

    private void checkAndRequestPermissions() {
        Vmp.call1(162, new Object[]{this});
    }

    private boolean hasNecessaryPMSGranted() {
        // The (Boolean) cast is unboxed to boolean, so a null result throws NullPointerException
        // and any other type throws ClassCastException.
        return (Boolean) Vmp.call1(164, new Object[]{this});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Vmp.call1(174, new Object[]{this, requestCode, permissions, grantResults});
    }

    public void loadAd() {
        Vmp.call1(169, new Object[]{this});
    }

    @Override
    public void onADLoaded(List<NativeResponse> adList) {
        Vmp.call1(170, new Object[]{this, adList});
    }

    public void showAd() {
        Vmp.call1(175, new Object[]{this});
    }

    private void onADClicked(View clickView) {
        Vmp.call1(166, new Object[]{this, clickView});
    }

    @Override
    public void onNoAD(AdError adError) {
        Vmp.call1(173, new Object[]{this, adError});
    }

    @Override
    public void onClick(NativeResponse nativeResponse) {
        Vmp.call1(171, new Object[]{this, nativeResponse});
    }

    private int getRId(String name, String type) {
        return (Integer) Vmp.call1(163, new Object[]{this, name, type});
    }

    /**
     * 调用ACTIVITY
     */
    public void intentActivity() {
        Vmp.call1(168, new Object[]{this});
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The same unboxing applies here. The returned value is what Android reads to decide
        // whether the touch was consumed.
        return (Boolean) Vmp.call1(167, new Object[]{this, ev});
    }
}
