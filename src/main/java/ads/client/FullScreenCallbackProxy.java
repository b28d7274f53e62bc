/*
 * Adapts full-screen content events to a single callback object. Dismissed, failed-to-show and
 * showed are forwarded to X, V and T, while clicked and impression are ignored. Every forward is
 * skipped when the callback is null.
 */
package ads.client;

public final class FullScreenCallbackProxy extends FullScreenContentCallbackStub {
    public final androidx.datastore.preferences.protobuf.n_2 callback;

    public FullScreenCallbackProxy(com.google.ads.mediation.d_2 callback) {
        // Passes the interface descriptor to the stub, so binder calls under that name reach these
        // overrides.
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
        this.callback = callback;
    }

    @Override // ads.client.FullScreenContentCallbackStub
    public final void onAdClicked() {
    }

    @Override // ads.client.FullScreenContentCallbackStub
    public final void onAdDismissed() {
        androidx.datastore.preferences.protobuf.n_2 callback = this.callback;
        if (callback != null) {
            callback.X();
        }
    }

    @Override // ads.client.FullScreenContentCallbackStub
    public final void onAdFailedToShow(AdError adError) {
        androidx.datastore.preferences.protobuf.n_2 callback = this.callback;
        if (callback != null) {
            // The AdError is converted with toErrorInfo before it is handed to the callback.
            callback.V(adError.toErrorInfo());
        }
    }

    @Override // ads.client.FullScreenContentCallbackStub
    public final void onAdImpression() {
    }

    @Override // ads.client.FullScreenContentCallbackStub
    public final void onAdShowed() {
        androidx.datastore.preferences.protobuf.n_2 callback = this.callback;
        if (callback != null) {
            callback.T();
        }
    }
}
