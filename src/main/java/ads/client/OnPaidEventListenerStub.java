package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.ki;

/**
 * Server-side stub for the paid-event listener, plus a helper that turns a binder into an
 * interface.
 */
public abstract class OnPaidEventListenerStub extends ji implements OnPaidEventListener {
    public static OnPaidEventListener asInterface(IBinder iBinder) {
        // A null binder gives a null listener, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (queryLocalInterface instanceof OnPaidEventListener) {
            return (OnPaidEventListener) queryLocalInterface;
        }
        return new OnPaidEventListenerProxy(iBinder);
    }

    @Override // com.google.android.gms.internal.ads.ji
    public final boolean z4(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            // The paid value is read so the parcel is fully consumed, then passed to the listener.
            AdValue adValue = (AdValue) ki.a(data, AdValue.CREATOR);
            ki.b(data);
            onPaidEvent(adValue);
            reply.writeNoException();
            return true;
        } else if (code != 2) {
            return false;
        } else {
            reply.writeNoException();
            ClassLoader classLoader = ki.a;
            // Reports the listener's own isEnabled; the proxy reads any nonzero int as true.
            reply.writeInt(isEnabled() ? 1 : 0);
            return true;
        }
    }

    public OnPaidEventListenerStub(String descriptor) {
        super(descriptor);
    }
}
