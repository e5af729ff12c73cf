/*
 * Adapts a Deferred to the DeferredCallback interface by holding it.
 */
package app.ads;

import deferred.Deferred;

public final class DeferredHolder implements DeferredCallback {
   public final Deferred deferred;


    public DeferredHolder(Deferred fb) {
        this.deferred = fb;
    }

}
