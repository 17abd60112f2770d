/*
 * A click listener tied to one NativeSplashActivity, kept in a final field; each click passes
 * itself and the clicked view to Vmp.call1.
 */
package org.garlebex.vms.media;

import android.view.View;

import org.garlebex.vmp.Vmp;

class NativeSplashClickListener implements View.OnClickListener {
    final NativeSplashActivity owner;

    NativeSplashClickListener(final NativeSplashActivity owner) {
        this.owner = owner;
    }

    public void onClick(final View v) {
        Vmp.call1(215, new Object[]{this, v});
    }
}
