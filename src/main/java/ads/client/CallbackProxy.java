/*
 * Implements SimpleCallback over an IBinder and its descriptor; notifyEvent issues call code 1
 * through the inherited e0 and j1.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.ii;

public final class CallbackProxy extends ii implements SimpleCallback {
    public CallbackProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    @Override // ads.client.SimpleCallback
    public final void notifyEvent() {
        j1(e0(), 1);
    }
}
