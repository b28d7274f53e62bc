/*
 * Wraps a deferred action as a Runnable whose task_id picks one of three unrelated operations,
 * each run on the stored target and two arguments. The constructor only stores the four values.
 * run() then casts them to the types its case expects, so a caller that pairs an id with the wrong
 * objects gets a ClassCastException. Id 0 logs a failure and passes it to a callback with a
 * purchase token. Id 1 marks buffered pings in SQLite and then calls m71.i. Any other id forwards
 * to ex2.h.
 */
package app.tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.i_2;
import com.google.android.gms.internal.ads.c80;
import com.google.android.gms.internal.ads.dx2;
import com.google.android.gms.internal.ads.ex2;
import com.google.android.gms.internal.ads.m71;
import com.google.android.gms.internal.ads.tw2;
import com.google.android.gms.internal.ads.ww2;
import com.google.android.gms.internal.play_billing.z3_2;

public final class DatabaseTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value other than 0 or 1 falls through to the default
     * branch.
     */
    public final int task_id;
    public final Object target;
    public final Object the_argument;
    public final Object the_argument2;

    public DatabaseTaskRunnable(Object incoming_target, Object arg1, Object arg2, int task_id) {
        this.task_id = task_id;
        this.target = incoming_target;
        this.the_argument = arg1;
        this.the_argument2 = arg2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskId = this.task_id;
        Object argument2 = this.the_argument2;
        Object argument = this.the_argument;
        Object receiver = this.target;
        switch (taskId) {
            // Reports a fixed failure without doing any work: the constant i_2.k is the result, a
            // failure entry built with codes 24 and 4 goes to the receiver's logger f, and the
            // result then reaches the callback.
            case 0:
                b_2 billingClient = (b_2) receiver;
                com.revenuecat.purchases.google.usecase.b_2 callback = (com.revenuecat.purchases.google.usecase.b_2) argument;
                ConsumeRequest request = (ConsumeRequest) argument2;
                BillingEventLogger logger = billingClient.f;
                d_2 result = i_2.k;
                z3_2 logEntry = BillingLogEvents.createFailure(24, 4, result);
                ((BillingEventLoggerImpl) logger).log(logEntry);
                // Logging comes before the callback, so the entry is recorded even if callback.a
                // throws; the request only contributes its purchase token.
                callback.a(result, request.purchaseToken);
                return;
            case 1:
                SQLiteDatabase database = (SQLiteDatabase) receiver;
                String[] whereArgs = {(String) argument};
                c80 pingInfo = (c80) argument2;
                ContentValues values = new ContentValues();
                // Every row whose gws_query_id equals the argument string gets event_state 1; if
                // no row matches, update changes nothing and m71.i still runs with the database
                // and pingInfo.
                values.put("event_state", Integer.valueOf(1));
                database.update("offline_buffered_pings", values, "gws_query_id = ?", whereArgs);
                m71.i(database, pingInfo);
                return;
            // Any id other than 0 and 1 lands here: the field a of the dx2 receiver is passed,
            // after a leading 0 and before the tw2 argument, to ex2.h.
            default:
                ww2 value = ((dx2) receiver).a;
                ((ex2) argument).h(0, value, (tw2) argument2);
                return;
        }
    }
}
