/*
 * Loads a native ad into the frame given to loadNative and draws the first ad as a blue text view
 * of title and description. When no ad comes, it calls TranslucentActivity.closeAll.
 */
package org.garlebex.vms.media;

import static android.view.ViewGroup.LayoutParams.*;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.model.AdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;

public class NativeLoader implements NativeAdListener {
    public static final String TAG = "VMS_NATIVE";
    private FrameLayout container;
    private Activity hActivity;

    public void init(Activity act) {
        hActivity = act;
    }

    public void loadNative(FrameLayout frame) {
        // Stored before loading because onADLoaded adds the view to it.
        container = frame;
        new VivoNativeAd(hActivity, new AdParams.Builder(Constants.NATIVE_POSITION_ID).build(), this).loadAd();
    }

    @Override
    public void onADLoaded(List<NativeResponse> adList) {
        // Only the first ad is used; the list must not be empty.
        NativeResponse ad = adList.get(0);
        TextView view = new TextView(container.getContext());
        view.setText(ad.getTitle() + "\n" + ad.getDesc());
        view.setBackgroundColor(Color.rgb(30, 136, 229));
        // Clicks are reported with 0, 0 as coordinates.
        view.setOnClickListener(v -> ad.onClicked(v, 0, 0));
        container.addView(view, MATCH_PARENT, WRAP_CONTENT);
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d(TAG, "onNoAD: " + adError.getErrorMsg());
        TranslucentActivity.closeAll();
    }

    @Override
    public void onClick(NativeResponse nativeResponse) {
        Log.d(TAG, "onClick");
    }
}
