/*
 * Packs the three bridge calls into parcels for the IBinder given to the constructor. Each method
 * writes the wrapper first through ki.e, then any further arguments, and sends the parcel under a
 * fixed code: 1 for enqueueWork, 2 for initialize, 3 for scheduleWork. WorkManagerUtilStub reads
 * the arguments back in the same order.
 */
package galranex;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.ki;

import dynamic.WrappedObject;
import work.WorkParams;

public final class WorkManagerUtilProxy extends ii implements WorkManagerBridge {
    @Override
    public final void initialize(final WrappedObject wrapper) {
        final Parcel data = this.e0();
        ki.e(data, wrapper);
        // initialize is sent through j1 instead of m0, and no reply is read, so it returns
        // nothing.
        this.j1(data, 2);
    }

    @Override
    public final boolean enqueueWork(final WrappedObject wrapper, final String s, final String s2) {
        final Parcel data = this.e0();
        ki.e(data, wrapper);
        data.writeString(s);
        data.writeString(s2);
        final Parcel reply = this.m0(data, 1);
        // Any nonzero int in the reply means true; the reply parcel is recycled once it has been
        // read.
        final boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean scheduleWork(final WrappedObject wrapper, final WorkParams params) {
        final Parcel data = this.e0();
        ki.e(data, wrapper);
        ki.c(data, params);
        final Parcel reply = this.m0(data, 3);
        final boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public WorkManagerUtilProxy(final IBinder binder, final String s) {
        super(binder, s);
    }
}
