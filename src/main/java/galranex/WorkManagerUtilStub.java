/*
 * z4 decodes an incoming parcel by its code and calls the matching bridge method, which this
 * abstract class leaves to a subclass. Each case reads the wrapper binder first, then any strings
 * or WorkParams, in the order WorkManagerUtilProxy writes them. It then writes no-exception to the
 * reply and, for codes 1 and 3, the boolean result. Unknown codes return false and leave the reply
 * untouched.
 */
package galranex;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.ki;

import dynamic.WrappedObject;
import work.WorkParams;

public abstract class WorkManagerUtilStub extends ji implements WorkManagerBridge {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean z4(final int n, final Parcel parcel, final Parcel parcel2) {
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                // The raw binder is converted back into a WrappedObject before the remaining
                // arguments are read.
                final WrappedObject wrapper = WrappedObject.Stub.asInterface(parcel.readStrongBinder());
                final WorkParams params = (WorkParams) ki.a(parcel, WorkParams.CREATOR);
                ki.b(parcel);
                final boolean scheduleWork = this.scheduleWork(wrapper, params);
                parcel2.writeNoException();
                // true is written as 1 and false as 0, which the proxy's nonzero test turns back
                // into the same boolean.
                parcel2.writeInt((int)(scheduleWork ? 1 : 0));
                return true;
            }
            case 2: {
                final WrappedObject wrapper = WrappedObject.Stub.asInterface(parcel.readStrongBinder());
                ki.b(parcel);
                this.initialize(wrapper);
                parcel2.writeNoException();
                // Code 2 writes no result value, matching the proxy's initialize, which reads no
                // reply.
                return true;
            }
            case 1: {
                final WrappedObject wrapper = WrappedObject.Stub.asInterface(parcel.readStrongBinder());
                final String string = parcel.readString();
                final String string2 = parcel.readString();
                ki.b(parcel);
                final boolean enqueueWork = this.enqueueWork(wrapper, string, string2);
                parcel2.writeNoException();
                parcel2.writeInt((int)(enqueueWork ? 1 : 0));
                return true;
            }
        }
    }
}
