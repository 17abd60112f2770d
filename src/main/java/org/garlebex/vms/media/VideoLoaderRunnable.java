/*
 * A Runnable that holds one VideoLoader; running it passes itself to Vmp.call1, which reaches the
 * loader through owner.
 */
package org.garlebex.vms.media;

import org.garlebex.vmp.Vmp;

class VideoLoaderRunnable implements Runnable
{
    final VideoLoader owner;
    
    VideoLoaderRunnable(final VideoLoader owner) {
        this.owner = owner;
    }
    
    public void run() {
        Vmp.call1(234, new Object[] { this });
    }
}
