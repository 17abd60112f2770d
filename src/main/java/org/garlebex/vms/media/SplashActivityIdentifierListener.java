package org.garlebex.vms.media;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import org.garlebex.vmp.Vmp;

class SplashActivityIdentifierListener implements IIdentifierListener
{
    final SplashActivity owner;
    
    SplashActivityIdentifierListener(final SplashActivity owner) {
        this.owner = owner;
    }
    
    /**
     * isSupport is boxed to Boolean when packed with the supplier. The owning splash activity stays
     * reachable through this listener.
     */
    public void OnSupport(final boolean isSupport, final IdSupplier idSupplier) {
        Vmp.call1(213, new Object[] { this, isSupport, idSupplier });
    }
}
