/*
 * A vivo rewarded-video listener whose load, play and ad callbacks all forward to Vmp.call1, while
 * sendMessage is written out and relays a message into Unity by reflection. Static strings hold
 * three callback targets (reward, failure and close), each as an id, a function and an object,
 * along with a stored game thread. Once sendMessage runs, the reward target and the game thread
 * are reset to null whether or not the send worked.
 */
package org.garlebex.vms.media;

import android.app.Activity;
import android.util.Log;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import org.garlebex.vmp.Vmp;

public class VideoLoader implements VideoAdListener {
    public static final String TAG = "VMS_VIDEO";
    private VideoAdParams.Builder builder;
    private boolean isVideoReady;
    private VivoVideoAd mVideoAD;
    /**
     * False by default in every loader.
     */
    private boolean isPlayOnLoad = false;
    private Activity hActivity;
    public static String rewardId;
    public static String rewardFunction;
    public static String rewardObject;
    public static String rewardFailId;
    public static String rewardFailFunction;
    public static String rewardFailObject;
    public static String rewardCloseId;
    public static String rewardCloseFunction;
    public static String rewardCloseObject;
    /**
     * Static and shared by every loader; sendMessage clears it in its finally block.
     */
    public static Thread gameThread;

    public static Thread getThread(String name) {
        return (Thread) Vmp.call1(141, new Object[]{name});
    }

    public static void initGameThread() {
        Vmp.call1(142, new Object[0]);
    }

    public static void sendMessage(String objName, String funName, String arg) {
        try {
            // Unparking a thread that is not parked only makes its next park return at once, so
            // the call does no harm while the thread is running.
            if (gameThread != null) {
                // Wakes the stored thread before messaging, only if one was set.
                java.util.concurrent.locks.LockSupport.unpark(gameThread);
            }
            // The log labels objName, funName and arg with the reward field names, but the values
            // come from the parameters, not from those fields.
            Log.d(TAG, "sendMessage: rewardObject=" + objName + ", rewardFunction=" + funName + ", rewardId=" + arg);
            // Forward the message to Unity via reflection
            Class.forName("com.unity3d.player.UnityPlayer")
                    .getDeclaredMethod("UnitySendMessage", String.class, String.class, String.class)
                    .invoke(null, objName, funName, arg);
        } catch (Exception e) {
            // Every failure lands here and is only printed: Unity missing from the classpath, no
            // such method, or an exception thrown inside it.
            e.printStackTrace();
        } finally {
            // Only the reward triple and the thread are cleared; the fail and close triples keep
            // their values. For example, after sendMessage("A", "B", "C"), rewardId is null but
            // rewardCloseId is unchanged.
            rewardId = null;
            rewardFunction = null;
            rewardObject = null;
            gameThread = null;
        }
    }

    public static void setCallback(String objName, String funName, String arg) {
        Vmp.call1(145, new Object[]{objName, funName, arg});
    }

    public void init(Activity act) {
        Vmp.call1(146, new Object[]{this, act});
    }

    public void loadVideo() {
        Vmp.call1(147, new Object[]{this});
    }

    public void tryLoad() {
        Vmp.call1(158, new Object[]{this});
    }

    public void tryPlay() {
        Vmp.call1(159, new Object[]{this});
    }

    private void playVideo() {
        Vmp.call1(143, new Object[]{this});
    }

    @Override
    public void onAdLoad() {
        Vmp.call1(149, new Object[]{this});
    }

    @Override
    public void onAdFailed(String errorMsg) {
        Vmp.call1(148, new Object[]{this, errorMsg});
    }

    @Override
    public void onVideoStart() {
        Vmp.call1(157, new Object[]{this});
    }

    @Override
    public void onVideoCompletion() {
        Vmp.call1(155, new Object[]{this});
    }

    @Override
    public void onVideoClose(int type) {
        // The close type is boxed to Integer in the argument array.
        Vmp.call1(153, new Object[]{this, type});
    }

    @Override
    public void onVideoCloseAfterComplete() {
        //广告播放完毕关闭
        Vmp.call1(154, new Object[]{this});
    }

    @Override
    public void onVideoError(String msg) {
        Vmp.call1(156, new Object[]{this, msg});
    }

    @Override
    public void onNetError(String msg) {
        Vmp.call1(151, new Object[]{this, msg});
    }

    @Override
    public void onRequestLimit() {
        //因请求限制，当前无法拉取广告
        Vmp.call1(152, new Object[]{this});
    }

    @Override
    public void onFrequency() {
        Vmp.call1(150, new Object[]{this});
    }
}
