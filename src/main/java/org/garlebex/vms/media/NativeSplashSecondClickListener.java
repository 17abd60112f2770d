/*
 * Has the same shape as the first listener but its own call number, so a second view can be
 * handled differently while still reaching the same activity through owner.
 */
package org.garlebex.vms.media;

import android.view.View;

import org.garlebex.vmp.Vmp;

class NativeSplashSecondClickListener implements View.OnClickListener
{
    final NativeSplashActivity owner;
    
    NativeSplashSecondClickListener(final NativeSplashActivity owner) {
        this.owner = owner;
    }
    
    public void onClick(final View v) {
        Vmp.call1(204, new Object[] { this, v });
    }
}
