/*
 * Runs one of three hand-offs chosen by task_id, each passing the stored argument from the stored
 * target to a listener. Id 0 delivers a result to the purchases-updated listener if one is set. Id
 * 1 queues an event on an ml1 and calls its b(). Any other id passes an AdErrorDetails to
 * owner.C.d.I. The two fields are fixed at construction and nothing is shared between runs.
 */
package app.tasks;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.fp2;
import com.google.android.gms.internal.ads.il1;
import com.google.android.gms.internal.ads.ip2;
import com.google.android.gms.internal.ads.ml1;
import com.google.android.gms.internal.ads.pv0;
import com.google.android.gms.internal.ads.tm0;
import com.google.android.gms.internal.play_billing.v_2;

import client.AdErrorDetails;

public final class DispatchRunnable implements Runnable {
    public final int task_id;
    public final Object target;
    public final Object the_argument;

    public DispatchRunnable(Object incoming_target, int task_id, Object the_argument) {
        this.task_id = task_id;
        this.target = incoming_target;
        this.the_argument = the_argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.task_id) {
            case 0:
                b_2 billingClient = (b_2) this.target;
                d_2 result = (d_2) this.the_argument;
                // The listener is read from d.b at run time, so if it is null the warning is
                // logged instead of throwing; when it is set, the purchases list passed with the
                // result is always null.
                if (billingClient.d.b != null) {
                    billingClient.d.b.onPurchasesUpdated(result, null);
                    return;
                } else {
                    v_2.e("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 1:
                pv0 event = (pv0) this.the_argument;
                d0_2 source = (d0_2) this.target;
                // getClass() serves as a null check on the target: a null source throws here
                // before b is read.
                source.getClass();
                fp2 wrapper = (fp2) source.b;
                ip2 player = wrapper.y;
                // The event is wrapped in a tm0 built with id 7 and queued on the player's k under
                // key 25, and b() is called on the same ml1 right after queuing.
                tm0 task = new tm0(7, event);
                ml1 listeners = player.k;
                listeners.c(25, task);
                listeners.b();
                return;
            default:
                il1 owner = (il1) this.target;
                AdErrorDetails adError = (AdErrorDetails) this.the_argument;
                owner.C.d.I(adError);
                return;
        }
    }
}
