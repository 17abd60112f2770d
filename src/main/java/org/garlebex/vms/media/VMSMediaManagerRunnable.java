/*
 * A Runnable that captures one isTop flag when it is built and, when run, passes itself to
 * Vmp.call1 so the call can read that flag.
 */
package org.garlebex.vms.media;

import org.garlebex.vmp.Vmp;

final class VMSMediaManagerRunnable implements Runnable
{
    final boolean isTop;
    
    VMSMediaManagerRunnable(final boolean isTop) {
        this.isTop = isTop;
    }
    
    public void run() {
        Vmp.call1(176, new Object[] { this });
    }
}
