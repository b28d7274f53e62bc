/*
 * Completes an ad loader's initialization when the status list arrives. Under the loader's
 * listenerLock it clears initializing, sets initialized, and moves the listeners into a local
 * copy. It then notifies every copied listener with one shared InitStatus, outside the lock.
 */
package ads.client;

import com.google.android.gms.internal.ads.iw;

import init.InitStatus;
import listeners.InitListener;

import java.util.ArrayList;
import java.util.List;

public final class AdLoadResultCallback extends iw {
    public final AdLoader loader;

    public AdLoadResultCallback(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override // com.google.android.gms.internal.ads.iw
    public final void z3(List list) {
        ArrayList arrayList;
        synchronized (this.loader.listenerLock) {
            AdLoader adLoader = this.loader;
            adLoader.initializing = false;
            adLoader.initialized = true;
            // Copying and then clearing means each listener is notified once, and the callbacks
            // run without holding listenerLock.
            arrayList = new ArrayList(this.loader.listeners);
            this.loader.listeners.clear();
        }
        InitStatus status = AdLoader.createStatus(list);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((InitListener) arrayList.get(i)).onInitialized(status);
        }
    }
}
