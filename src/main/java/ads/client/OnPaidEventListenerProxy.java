/*
 * Client side of OnPaidEventListener over an IBinder. onPaidEvent writes the AdValue and sends
 * code 1 through j1, and isEnabled sends code 2 through m0 and reads one int from the reply. These
 * are the two codes the matching stub's z4 dispatches.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.ki;

public final class OnPaidEventListenerProxy extends ii implements OnPaidEventListener {
    public OnPaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override // ads.client.OnPaidEventListener
    public final boolean isEnabled() {
        Parcel reply = m0(e0(), 2);
        ClassLoader classLoader = ki.a;
        // Any nonzero int reads as true; the stub writes 1 when its listener is enabled.
        boolean enabled = reply.readInt() != 0;
        // The reply parcel is recycled once its int is read, so it must not be used afterward.
        reply.recycle();
        return enabled;
    }

    @Override // ads.client.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        Parcel data = e0();
        ki.c(data, adValue);
        j1(data, 1);
    }
}
