/*
 * Runs one of ten deferred jobs chosen by task_id on the stored target and argument. They cover
 * reporting a billing failure, writing a byte array to a stream, setting up mediation adapters,
 * and dispatching events. They also cover several analytics steps: handling app details, saving
 * default event parameters, storing consent settings, sending measurementEnabled to a service, and
 * building the analytics engine's components. The two constructors differ only in parameter order,
 * so callers must check which slot becomes target and which becomes argument. Each case casts both
 * fields to its own types, so a mismatched id and payload throws ClassCastException. Several
 * analytics cases check that they run on the worker thread before touching engine or preference
 * state.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.i_2;
import com.google.android.gms.internal.ads.ct2;
import com.google.android.gms.internal.ads.cu0;
import com.google.android.gms.internal.ads.fo1;
import com.google.android.gms.internal.ads.gu2;
import com.google.android.gms.internal.ads.k81;
import com.google.android.gms.internal.ads.l91;
import com.google.android.gms.internal.ads.lc0;
import com.google.android.gms.internal.ads.mf0;
import com.google.android.gms.internal.ads.nv0;
import com.google.android.gms.internal.ads.p91;
import com.google.android.gms.internal.ads.qo1;
import com.google.android.gms.internal.ads.qy;
import com.google.android.gms.internal.ads.ry;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.internal.ads.yy;
import com.google.android.gms.internal.ads.z70;
import com.google.android.gms.internal.play_billing.z3_2;

import common.Checks;
import container.AnalyticsEngine;
import container.AnalyticsHost;
import container.AnalyticsService;
import container.AnalyticsUtils;
import container.AppDetails;
import container.ConsentPolicy;
import container.ConsentSettings;
import container.EngineConfig;
import container.EngineState;
import container.EventController;
import container.EventProcessor;
import container.EventStore;
import container.PreferenceStore;
import container.ServiceBinder;
import container.ServiceConnector;
import container.SessionTracker;
import container.StoredLong;
import container.UploadClient;
import container.UploadQueue;
import container.UploadScheduler;
import events.EventPayload;
import remote.WrappedObject;
import services.AdsServices;
import util.Streams;
import util.SystemTimeClock;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/* Runs one of several deferred tasks, selected by task_id. */
public final class MultiTaskRunnable implements Runnable {
    public final int task_id;
    public final Object target;
    public final Object the_argument;

    public MultiTaskRunnable(Object incoming_target, int task_id, Object the_argument) {
        this.task_id = task_id;
        this.target = incoming_target;
        this.the_argument = the_argument;
    }

    /**
     * Stores the same fields as the other constructor but takes the argument first, so which
     * constructor is called decides what ends up in target.
     */
    public MultiTaskRunnable(Object the_argument, Object incoming_target, int task_id) {
        this.task_id = task_id;
        this.target = incoming_target;
        this.the_argument = the_argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.task_id) {
            // Reports a fixed failure with no service call: i_2.k is logged through the client's
            // logger f with codes 24 and 9, then given to the listener together with n_2.C.
            case 0:
                b_2 billingClient = (b_2) this.target;
                DetailsResponseListener listener = (DetailsResponseListener) this.the_argument;
                BillingEventLogger logger = billingClient.f;
                d_2 result = i_2.k;
                z3_2 logEntry = BillingLogEvents.createFailure(24, 9, result);
                ((BillingEventLoggerImpl) logger).log(logEntry);
                listener.onResponse(result, com.google.android.gms.internal.play_billing.n_2.C);
                return;
            case 1:
                // Writes a length-prefixed frame: DataOutputStream writes the array length as a
                // 4-byte big-endian int and then the bytes, so a 3-byte payload becomes 7 bytes on
                // the stream.
                OutputStream output = (OutputStream) this.target;
                byte[] payload = (byte[]) this.the_argument;
                DataOutputStream dataStream = null;
                try {
                    // The finally block closes a stream on every outcome, so a reader on the other
                    // end reaches end of stream after the frame, or after a partial frame if a
                    // write fails.
                    dataStream = new DataOutputStream(output);
                    dataStream.writeInt(payload.length);
                    dataStream.write(payload);
                } catch (IOException e) {
                    // The IOException is logged and reported but not rethrown, so a failed write
                    // only ends this task.
                    z70.e("Error transporting the ad response", e);
                    AdsServices.instance.environment.reportException("LargeParcelTeleporter.pipeData.1", e);
                } finally {
                    // Closes the wrapping stream if it was created, otherwise the raw one.
                    if (dataStream == null) {
                        Streams.closeQuietly(output);
                    } else {
                        Streams.closeQuietly(dataStream);
                    }
                }
                return;
            case 2:
                mf0 initializer = (mf0) this.target;
                Runnable runnable = (Runnable) this.the_argument;
                initializer.getClass();
                // Throws unless called on the main thread, before any settings are read or the
                // runnable is run.
                Checks.checkMainThread("Adapters must be initialized on the main thread.");
                HashMap configs = AdsServices.instance.environment.getSettings().getAdapterSettings().adapterConfigs;
                // With no adapter configs nothing happens, and the supplied runnable is not run
                // either.
                if (!configs.isEmpty()) {
                    if (runnable != null) {
                        try {
                            // If the runnable throws, the failure is logged and no adapter is
                            // initialized.
                            runnable.run();
                        } catch (Throwable t) {
                            z70.h("Could not initialize rewarded ads.", t);
                            return;
                        }
                    }
                    vy mediationListener = (vy) ((AtomicReference) initializer.A.a.c).get();
                    // Without a listener in the AtomicReference the task returns here, even though
                    // the runnable has already run.
                    if (mediationListener == null) {
                        return;
                    }
                    // Groups params by adapter name across all configs. An adapter listed in two
                    // configs with params p1 and p2 maps to [p1, p2], and an adapter whose config
                    // has null params still gets an entry with an empty list.
                    HashMap adapterParams = new HashMap<>();
                    Iterator it = configs.values().iterator();
                    while (it.hasNext()) {
                        for (qy adapterConfig : (List<qy>) ((ry) it.next()).a) {
                            String params = adapterConfig.g;
                            for (String adapter : (List<String>) adapterConfig.a) {
                                if (!adapterParams.containsKey(adapter)) {
                                    adapterParams.put(adapter, new ArrayList<>());
                                }
                                if (params != null) {
                                    ((List) adapterParams.get(adapter)).add(params);
                                }
                            }
                        }
                    }
                    // The same empty JSONObject is passed for every adapter lookup.
                    JSONObject options = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) adapterParams.entrySet()) {
                        String adapterName = (String) entry.getKey();
                        try {
                            // A null holder, or a wrapper whose a() returns true, skips the
                            // adapter without logging anything.
                            k81 adapterHolder = initializer.B.a(adapterName, options);
                            if (adapterHolder != null) {
                                qo1 wrapper = (qo1) adapterHolder.b;
                                if (!wrapper.a()) {
                                    yy adapter = wrapper.a;
                                    boolean initializable;
                                    try {
                                        // Throwables from G() and k1 are wrapped in fo1, so the
                                        // outer catch logs the failure for this adapter and the
                                        // loop moves on to the next one.
                                        initializable = adapter.G();
                                    } catch (Throwable t) {
                                        throw new fo1(t);
                                    }
                                    if (initializable) {
                                        p91 callback = (p91) adapterHolder.c;
                                        List paramList = (List) entry.getValue();
                                        Context context = initializer.y;
                                        try {
                                            adapter.k1(new WrappedObject<>(context), callback, paramList);
                                        } catch (Throwable t) {
                                            throw new fo1(t);
                                        }
                                        z70.b("Initialized rewarded video mediation adapter " + adapterName);
                                    }
                                }
                            }
                        } catch (fo1 e) {
                            z70.h("Failed to initialize rewarded video mediation adapter \"" + adapterName + "\"", e);
                        }
                    }
                    return;
                }
                return;
            case 3:
                ((cu0) this.target).o((nv0) this.the_argument);
                return;
            case 4:
                ct2 dispatcher = ((gu2) this.target).a.T0;
                EventPayload event = (EventPayload) this.the_argument;
                Handler handler = dispatcher.a;
                // With no handler the event is dropped silently; otherwise an lc0 built with id 1
                // and the event is posted to run on the handler's looper thread.
                if (handler != null) {
                    handler.post(new lc0(dispatcher, 1, event));
                    return;
                }
                return;
            case 5:
                ServiceBinder binder = (ServiceBinder) this.the_argument;
                // The engine is started first, then the worker-thread and started checks run, and
                // appDetails.appId must be non-empty before handleAppDetails is called.
                binder.engine.ensureStarted();
                AppDetails appDetails = (AppDetails) this.target;
                AnalyticsEngine engine = binder.engine;
                engine.worker().checkOnWorkerThread();
                engine.checkStarted();
                Checks.checkNotEmpty(appDetails.appId);
                engine.handleAppDetails(appDetails);
                return;
            case 6:
                EventController controller = (EventController) this.target;
                Bundle params = (Bundle) this.the_argument;
                // A null bundle replaces the stored defaults with an empty Bundle and skips the
                // service update; a non-null bundle is merged into the stored set key by key.
                if (params != null) {
                    Bundle stored = controller.preferenceStore().defaultEventParams.get();
                    for (String name : params.keySet()) {
                        Object value = params.get(name);
                        // Only String, Long and Double values pass this check; any other non-null
                        // value is skipped with a warning, and an array value reports error 27
                        // before that warning.
                        if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Double)) {
                            controller.utils();
                            if (AnalyticsUtils.isArrayValue(value)) {
                                controller.utils();
                                AnalyticsUtils.reportError(controller.errorCallback, null, 27, null, null, 0);
                            }
                            controller.logger().warn.logWithPair(name, value, "Invalid default event parameter type. Name, value");
                        } else if (AnalyticsUtils.isReservedName(name)) {
                            controller.logger().warn.logWith("Invalid default event parameter name. Name", name);
                        } else if (value == null) {
                            stored.remove(name);
                        } else if (controller.utils().isValidParamValue("param", name, controller.settings().maxParamValueLength(null, false), value)) {
                            controller.utils().putParam(stored, name, value);
                        }
                    }
                    controller.utils();
                    // The limit is 25 parameters, or 100 when the version check against 201500000
                    // passes.
                    int limit = 25;
                    if (controller.settings().versionInfo().atLeast(201500000)) {
                        limit = 100;
                    }
                    // Keys are walked in sorted order and each one past the limit is removed: with
                    // a limit of 25 and 27 keys, the two alphabetically last keys go. Error 26 is
                    // reported once after trimming.
                    if (stored.size() > limit) {
                        int count = 0;
                        for (String key : new TreeSet<>(stored.keySet())) {
                            count++;
                            if (count > limit) {
                                stored.remove(key);
                            }
                        }
                        controller.utils();
                        AnalyticsUtils.reportError(controller.errorCallback, null, 26, null, null, 0);
                        controller.logger().warn.log("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                    // The trimmed bundle is saved before the service is told, and the connector
                    // must be on the worker thread and initialized before runWithService is given
                    // the app details and the parameters.
                    controller.preferenceStore().defaultEventParams.set(stored);
                    ServiceConnector connector = controller.serviceConnector();
                    connector.checkOnWorkerThread();
                    connector.checkInitialized();
                    connector.runWithService(new l91(connector, connector.buildAppDetails(false), stored));
                    return;
                }
                controller.preferenceStore().defaultEventParams.set(new Bundle());
                return;
            case 7:
                EventController consentController = (EventController) this.the_argument;
                PreferenceStore store = consentController.preferenceStore();
                ConsentSettings proposed = (ConsentSettings) this.target;
                // Runs the worker-thread check before the consent preferences are read.
                store.checkOnWorkerThread();
                store.checkOnWorkerThread();
                // A missing stored value is parsed from null. The proposed settings are written
                // only when canOverride accepts the proposed source over the current one; consent
                // is then re-synced.
                ConsentSettings current = ConsentSettings.parse(store.sharedPreferences().getString("dma_consent_settings", null));
                if (ConsentPolicy.canOverride(proposed.source, current.source)) {
                    SharedPreferences.Editor editor = store.sharedPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.serialized);
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously, so the sync below may run before the disk write completes.
                    editor.apply();
                    consentController.serviceConnector().syncConsent(false);
                    return;
                }
                consentController.logger().info.logWith("Lower precedence consent source ignored, proposed source", proposed.source);
                return;
            case 8:
                ServiceConnector serviceConnector = (ServiceConnector) this.the_argument;
                AnalyticsService service = serviceConnector.service;
                // When no service is bound, the value is not kept for later; the attempt is only
                // logged.
                if (service == null) {
                    serviceConnector.logger().error.log("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    // A null AppDetails fails here before the send. onServiceCallComplete runs
                    // only after a successful send, and a RemoteException skips it.
                    Checks.checkNotNull((AppDetails) this.target);
                    service.sendMeasurementEnabled((AppDetails) this.target);
                    ((ServiceConnector) this.the_argument).onServiceCallComplete();
                    return;
                } catch (RemoteException e) {
                    serviceConnector.logger().error.logWith("Failed to send measurementEnabled to the service", e);
                    return;
                }
            default:
                // Builds the engine's components on the worker thread. Each component that has
                // initialize() is initialized before it is assigned to the engine, and the store,
                // state, processor, tracker and scheduler are created in that order.
                AnalyticsEngine analyticsEngine = (AnalyticsEngine) this.the_argument;
                analyticsEngine.worker().checkOnWorkerThread();
                analyticsEngine.uploadQueue = new UploadQueue(analyticsEngine);
                EventStore newStore = new EventStore(analyticsEngine);
                newStore.initialize();
                analyticsEngine.eventStore = newStore;
                EngineConfig config = analyticsEngine.config();
                AnalyticsHost host = analyticsEngine.host;
                Checks.checkNotNull(host);
                // The host must already be set; a null host fails here, after the upload queue and
                // event store were assigned and before the rest are built.
                config.host = host;
                EngineState engineState = new EngineState(analyticsEngine);
                engineState.initialize();
                analyticsEngine.engineState = engineState;
                EventProcessor eventProcessor = new EventProcessor(analyticsEngine);
                eventProcessor.initialize();
                analyticsEngine.eventProcessor = eventProcessor;
                SessionTracker sessionTracker = new SessionTracker(analyticsEngine);
                sessionTracker.initialize();
                analyticsEngine.sessionTracker = sessionTracker;
                UploadScheduler uploadScheduler = new UploadScheduler(analyticsEngine);
                uploadScheduler.initialize();
                analyticsEngine.uploadScheduler = uploadScheduler;
                analyticsEngine.uploadClient = new UploadClient(analyticsEngine);
                // A mismatch between initializedCount and expectedCount is only logged;
                // initialized is set to true either way.
                if (analyticsEngine.initializedCount != analyticsEngine.expectedCount) {
                    analyticsEngine.logger().error.logWithPair(analyticsEngine.initializedCount, analyticsEngine.expectedCount, "Not all upload components initialized");
                }
                analyticsEngine.initialized = true;
                analyticsEngine.worker().checkOnWorkerThread();
                EventStore currentStore = analyticsEngine.eventStore;
                AnalyticsEngine.ensureInitialized(currentStore);
                currentStore.prepare();
                // firstRunTime is written only while it still holds 0, so it keeps the time of the
                // first start across later runs.
                if (analyticsEngine.engineState.firstRunTime.get() == 0L) {
                    StoredLong firstRunTime = analyticsEngine.engineState.firstRunTime;
                    ((SystemTimeClock) analyticsEngine.clock()).getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // Called last, after the store is prepared and firstRunTime has a value.
                analyticsEngine.onComponentsReady();
                return;
        }
    }
}
