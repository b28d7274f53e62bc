/*
 * Reads a strong binder from one parcel and wraps it as a WrappedObject, then calls ki.b on the
 * second parcel before returning.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ki;

import dynamic.WrappedObject;

public final class ParcelHelper {
    public static WrappedObject readAdapter(Parcel parcel, Parcel checkedParcel) {
        WrappedObject wrapped = WrappedObject.Stub.asInterface(parcel.readStrongBinder());
        ki.b(checkedParcel);
        return wrapped;
    }
}
