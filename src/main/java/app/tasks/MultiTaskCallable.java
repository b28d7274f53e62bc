/*
 * Callable whose task_id selects one of two jobs: acknowledging a purchase through a call on the
 * client's field g, or building and returning a yj0 through loader.a. Target, argument and
 * listener are cast per case, so the caller must pair them with the matching id. Id 0 always
 * returns null and reports its outcome only through the callback, on both the success and the
 * failure path. Any other id returns the loader it builds after passing it to z5_2.l.
 */
package app.tasks;

import android.os.Bundle;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.i_2;
import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.do1;
import com.google.android.gms.internal.ads.l91;
import com.google.android.gms.internal.ads.m91;
import com.google.android.gms.internal.ads.rn1;
import com.google.android.gms.internal.ads.yj0;
import com.google.android.gms.internal.ads.yk0;
import com.google.android.gms.internal.ads.yn1;
import com.google.android.gms.internal.measurement.z5_2;
import com.google.android.gms.internal.play_billing.c5_2;
import com.google.android.gms.internal.play_billing.v_2;
import com.google.android.gms.internal.play_billing.z3_2;

import java.util.concurrent.Callable;

public final class MultiTaskCallable implements Callable {
    public final int task_id;
    public final Object the_argument;
    public final Object the_listener;
    public final Object the_target;

    public MultiTaskCallable(Object incoming_target, Object the_argument, Object the_listener, int task_id) {
        this.task_id = task_id;
        this.the_target = incoming_target;
        this.the_argument = the_argument;
        this.the_listener = the_listener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.task_id) {
            case 0:
                b_2 billingClient = (b_2) this.the_target;
                AcknowledgeRequest request = (AcknowledgeRequest) this.the_argument;
                com.revenuecat.purchases.google.usecase.a_2 callback = (com.revenuecat.purchases.google.usecase.a_2) this.the_listener;
                // getClass() makes a null billing client throw here rather than inside the try,
                // where the catch would report it as an acknowledge failure.
                billingClient.getClass();
                // Stays null only if the call throws, and in that case the catch returns before
                // the bundle is read.
                Bundle bundle = null;
                try {
                    c5_2 service = billingClient.g;
                    String packageName = billingClient.e.getPackageName();
                    String purchaseToken = request.purchaseToken;
                    String libraryVersion = billingClient.b;
                    Bundle extras = new Bundle();
                    // The extras carry the client's field b under playBillingLibraryVersion, sent
                    // with the package name and the request's purchase token.
                    extras.putString("playBillingLibraryVersion", libraryVersion);
                    bundle = service.J0(packageName, purchaseToken, extras);
                } catch (Exception e) {
                    // Any exception, including a RemoteException from J0, is logged, recorded as a
                    // failure entry with codes 28 and 3, and turned into the constant i_2.j for
                    // the callback, so the callback runs once on either path.
                    v_2.f("BillingClient", "Error acknowledge purchase!", e);
                    BillingEventLogger logger = billingClient.f;
                    d_2 result = i_2.j;
                    z3_2 logEntry = BillingLogEvents.createFailure(28, 3, result);
                    ((BillingEventLoggerImpl) logger).log(logEntry);
                    callback.a(result);
                    return null;
                }
                // On success, two values read from the returned bundle by v_2.a and v_2.c are
                // combined by i_2.a into the result handed to the callback.
                callback.a(i_2.a(v_2.a(bundle, "BillingClient"), v_2.c(bundle, "BillingClient")));
                return null;
            default:
                m91 loader = (m91) this.the_target;
                yn1 requestInfo = (yn1) this.the_argument;
                rn1 adConfig = (rn1) this.the_listener;
                yk0 component = new yk0(requestInfo, adConfig, null);
                // The module pairs a value from the request's a.z (cast to do1) with an l91 built
                // with id 0 that keeps loader, request and config; component and module together
                // go to loader.a.b, whose e.b() yields the returned yj0.
                cp module = new cp(((do1) requestInfo.a.z).a(), new l91(loader, requestInfo, adConfig, 0));
                yj0 adLoader = (yj0) loader.a.b(component, module).e.b();
                z5_2.l(adLoader);
                return adLoader;
        }
    }
}
