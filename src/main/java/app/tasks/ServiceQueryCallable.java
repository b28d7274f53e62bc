/*
 * Callable that calls a4 on the client's field g with e.getPackageName(), the stored type and the
 * stored sku, and returns what a4 returns. A RemoteException from that call propagates to whoever
 * runs the callable.
 */
package app.tasks;

import android.os.RemoteException;

import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class ServiceQueryCallable implements Callable {
    public final b_2 client;
    public final String sku;
    public final String type;

    /**
     * Takes type before sku, while the fields declare sku first, so callers must pass them in
     * parameter order.
     */
    public ServiceQueryCallable(b_2 client, String type, String sku) {
        this.client = client;
        this.type = type;
        this.sku = sku;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws RemoteException {
        b_2 billingClient = this.client;
        String queryType = this.type;
        String querySku = this.sku;
        return billingClient.g.a4(billingClient.e.getPackageName(), queryType, querySku);
    }
}
