/*
 * Carries a kind code and up to three untyped slots so that work can be posted as a Runnable and
 * carried out later on whatever thread runs it. Kind 0 loads persisted preference values into an
 * AdSettings under its lock. Kind 1 forwards an error pair to a listener. Kinds 2 and 3 hand their
 * slots to ts1.b and to an event collector. Kind 4 queries an install referrer service. Any other
 * kind passes a measurement event through an optional per-package rewriting step before giving it
 * to the service. The typed constructors fix kinds 0 to 3, while the four-argument constructor
 * takes kind explicitly and is the one used for kind 4 and the default case.
 */
package galranex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.c90;
import com.google.android.gms.internal.ads.ct2;
import com.google.android.gms.internal.ads.f70;
import com.google.android.gms.internal.ads.fp2;
import com.google.android.gms.internal.ads.ip2;
import com.google.android.gms.internal.ads.iy1;
import com.google.android.gms.internal.ads.jr2;
import com.google.android.gms.internal.ads.ko2;
import com.google.android.gms.internal.ads.o7_2;
import com.google.android.gms.internal.ads.ts1;
import com.google.android.gms.internal.ads.v8_2;
import com.google.android.gms.internal.ads.ve0;
import com.google.android.gms.internal.ads.x80;
import com.google.android.gms.internal.ads.y80;
import com.google.android.gms.internal.ads.yq2;
import com.google.android.gms.internal.ads.z70;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.z_2;

import analytics.AppInfo;
import analytics.ConfigStore;
import analytics.Event;
import analytics.EventNames;
import analytics.EventParams;
import analytics.LogChannel;
import analytics.Logger;
import analytics.MeasurementEngine;
import analytics.MeasurementRuntime;
import analytics.MeasurementService;
import analytics.MeasurementUtils;
import analytics.ReferrerFetcher;
import analytics.ReferrerRequest;
import analytics.Scheduler;
import support.NameMapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred operations, selected by {@code kind}.
 */
public final class DeferredTask implements Runnable {
    /**
     * Selects the branch taken in run; it is set once by whichever constructor built the task.
     */
    public final int kind;
    /**
     * The meaning of first, second and third depends on kind. run casts them back to the types
     * each constructor stored, so a mismatch fails only when the task runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTask(AdSettings settings, Context context) {
        this.kind = 0;
        this.first = settings;
        this.second = context;
        this.third = "admob";
    }

    /**
     * str1 goes to third and str2 to first, so run reports str1 as the "what" value and str2 as
     * the "extra" value. For example, ("1", "2") yields the list what, 1, extra, 2.
     */
    public DeferredTask(x80 adapter, String str1, String str2) {
        kind = 1;
        this.third = str1;
        this.first = str2;
        this.second = adapter;
    }

    public DeferredTask(ts1 helper, WebView webView, String rawConfigJson) {
        kind = 2;
        this.first = webView;
        this.third = rawConfigJson;
        this.second = helper;
    }

    public DeferredTask(ct2 dispatcher, v8_2 format, ko2 evaluation) {
        kind = 3;
        this.first = dispatcher;
        this.second = format;
        this.third = evaluation;
    }

    /**
     * Arguments come in the order third, first, second, then kind, which differs from the field
     * order. For kind 4, third holds the ReferrerRequest and first the referrer service. For the
     * default kind, third is the MeasurementService, first the Event and second the AppInfo.
     */
    public DeferredTask(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdSettings settings = (AdSettings) this.first;
                Context context = (Context) this.second;
                // Mode 0 is Context.MODE_PRIVATE. The preferences and editor are obtained before
                // the lock is taken, so only the assignments and reads below are guarded.
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Holding settings.lock keeps other users of the same lock from seeing a
                // half-loaded mix of old and stored values.
                synchronized (settings.lock) {
                    settings.preferences = sharedPreferences;
                    settings.editor = editor;
                    NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    // Each read passes the field's current value as its default. A key missing
                    // from storage therefore leaves that in-memory value unchanged instead of
                    // resetting it.
                    settings.useHttps = settings.preferences.getBoolean("use_https", settings.useHttps);
                    settings.contentUrlOptedOut = settings.preferences.getBoolean("content_url_opted_out", settings.contentUrlOptedOut);
                    settings.contentUrlHashes = settings.preferences.getString("content_url_hashes", settings.contentUrlHashes);
                    settings.gadIdless = settings.preferences.getBoolean("gad_idless", settings.gadIdless);
                    settings.contentVerticalOptedOut = settings.preferences.getBoolean("content_vertical_opted_out", settings.contentVerticalOptedOut);
                    settings.contentVerticalHashes = settings.preferences.getString("content_vertical_hashes", settings.contentVerticalHashes);
                    settings.versionCode = settings.preferences.getInt("version_code", settings.versionCode);
                    // The app settings object is rebuilt from two stored values, each defaulting
                    // to the matching member of the existing object. With neither key stored, it
                    // is replaced by an object built from the same two values.
                    String appSettingsJson = settings.preferences.getString("app_settings_json", settings.appSettings.e);
                    long lastUpdateMs = settings.preferences.getLong("app_settings_last_update_ms", settings.appSettings.f);
                    settings.appSettings = new f70(appSettingsJson, lastUpdateMs);
                    settings.appLastBackgroundTimeMs = settings.preferences.getLong("app_last_background_time_ms", settings.appLastBackgroundTimeMs);
                    settings.requestInSessionCount = settings.preferences.getInt("request_in_session_count", settings.requestInSessionCount);
                    settings.firstAdRequestTimeMs = settings.preferences.getLong("first_ad_req_time_ms", settings.firstAdRequestTimeMs);
                    settings.neverPoolSlots = settings.preferences.getStringSet("never_pool_slots", settings.neverPoolSlots);
                    settings.displayCutout = settings.preferences.getString("display_cutout", settings.displayCutout);
                    settings.appMeasurementNpa = settings.preferences.getInt("app_measurement_npa", settings.appMeasurementNpa);
                    settings.sdAppMeasureNpa = settings.preferences.getInt("sd_app_measure_npa", settings.sdAppMeasureNpa);
                    settings.sdAppMeasureNpaTimestamp = settings.preferences.getLong("sd_app_measure_npa_ts", settings.sdAppMeasureNpaTimestamp);
                    settings.inspectorInfo = settings.preferences.getString("inspector_info", settings.inspectorInfo);
                    settings.linkedDevice = settings.preferences.getBoolean("linked_device", settings.linkedDevice);
                    settings.linkedAdUnit = settings.preferences.getString("linked_ad_unit", settings.linkedAdUnit);
                    settings.gdprApplies = settings.preferences.getString("IABTCF_gdprApplies", settings.gdprApplies);
                    settings.purposeConsents = settings.preferences.getString("IABTCF_PurposeConsents", settings.purposeConsents);
                    settings.tcString = settings.preferences.getString("IABTCF_TCString", settings.tcString);
                    settings.cookieConsent = settings.preferences.getInt("gad_has_consent_for_cookies", settings.cookieConsent);
                    try {
                        // A missing key parses as the empty object "{}". If the stored text is not
                        // valid JSON, the error is logged and nativeAdvancedSettings keeps its
                        // previous value.
                        settings.nativeAdvancedSettings = new JSONObject(settings.preferences.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e) {
                        z70.h("Could not convert native advanced settings to json object", e);
                    }
                    // Called while the lock is still held, after every field above has been
                    // loaded.
                    settings.onSettingsLoaded();
                }
                break;
            }
            case 1: {
                // If the adapter's N is null, nothing is reported.
                y80 listener = ((x80) this.second).N;
                if (listener != null) {
                    String[] list = {"what", (String) this.third, "extra", (String) this.first};
                    ((c90) listener).c("error", list);
                }
                break;
            }
            case 2: {
                // Passes the WebView from first and the string from third to the static ts1.b.
                ts1.b((WebView) this.first, (String) this.third);
                break;
            }
            case 3: {
                ct2 dispatcher = (ct2) this.first;
                v8_2 format = (v8_2) this.second;
                ko2 evaluation = (ko2) this.third;
                int staticValue = iy1.a;
                fp2 listener = (fp2) dispatcher.b;
                int staticIndex = ip2.T;
                ip2 player = listener.y;
                jr2 collector = player.p;
                yq2 eventTime = collector.E();
                // The collector is reached from the dispatcher's b through y and p. The o7_2
                // passed with code 1009 is built from the collector's E() value plus the stored
                // format and evaluation.
                collector.B(eventTime, 1009, new o7_2(eventTime, format, evaluation));
                break;
            }
            case 4: {
                ReferrerRequest request = (ReferrerRequest) third;
                ReferrerFetcher fetcher = request.fetcher;
                String packageName = request.packageName;
                com.google.android.gms.internal.measurement.t0_2 referrerService = (com.google.android.gms.internal.measurement.t0_2) first;
                MeasurementRuntime runtime = fetcher.runtime;
                Scheduler scheduler = runtime.scheduler;
                // The scheduler's initialization check and the worker-thread check both run before
                // the referrer service is called.
                MeasurementRuntime.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();
                Logger logger = runtime.logger;
                // With no service, only a warning is logged. With one, the package name is sent in
                // a Bundle under "package_name". A null reply is logged as an error, and any
                // exception is caught and logged with its message instead of propagating.
                if (referrerService != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", packageName);
                    try {
                        if (referrerService.Q(bundle) == null) {
                            MeasurementRuntime.ensureInitialized(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        MeasurementRuntime.ensureInitialized(logger);
                        String message = e.getMessage();
                        logger.error.logArg("Exception occurred while retrieving the Install Referrer", message);
                    }
                } else {
                    MeasurementRuntime.ensureInitialized(logger);
                    logger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                // The runtime is read again from the fetcher and the worker-thread check is
                // repeated. The branch then ends by throwing IllegalStateException, so this kind
                // never returns normally.
                MeasurementRuntime currentRuntime = fetcher.runtime;
                Scheduler currentScheduler = currentRuntime.scheduler;
                MeasurementRuntime.ensureInitialized(currentScheduler);
                currentScheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            default: {
                MeasurementService service = (MeasurementService) this.third;
                Event event = (Event) this.first;
                String name = event.name;
                // Only "_cmp" events can be renamed. The rename needs non-null params with a
                // non-empty bundle whose "_cis" string is "referrer broadcast" or "referrer API".
                boolean equals = "_cmp".equals(name);
                AppInfo appInfo = (AppInfo) this.second;
                if (equals) {
                    EventParams params = event.params;
                    if (params != null) {
                        BaseBundle bundle = params.bundle;
                        if (bundle.size() != 0) {
                            String string = bundle.getString("_cis");
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                Logger filterLogger = service.engine.logger();
                                String description = event.toString();
                                filterLogger.verbose.logArg("Event has been filtered ", description);
                                // The renamed "_cmpx" event keeps its params, origin and
                                // timestamp. name is refreshed so that later logging and name
                                // mapping use "_cmpx".
                                event = new Event("_cmpx", event.params, event.origin, event.timestamp);
                                name = event.name;
                            }
                        }
                    }
                }
                MeasurementEngine engine = service.engine;
                ConfigStore store = engine.store;
                MeasurementEngine.checkInitialized(store);
                String packageName = appInfo.packageName;
                // An empty package name skips the rewriting step and falls through to the plain
                // handleEvent call at the end.
                boolean isEmpty = TextUtils.isEmpty(packageName);
                MeasurementUtils utils = engine.utils;
                if (!isEmpty) {
                    o3_2 config = (o3_2) store.eesConfigs.get(packageName);
                    // Rewriting is tried only when a config is stored for the package and its z()
                    // is nonzero; otherwise control falls to the final handleEvent.
                    if (config != null && config.z() != 0) {
                        LogChannel debugLog = engine.logger().debug;
                        String configKey = appInfo.packageName;
                        debugLog.logArg("EES config found for", configKey);
                        ConfigStore runtimeStore = engine.store;
                        MeasurementEngine.checkInitialized(runtimeStore);
                        z_2 eesRuntime = TextUtils.isEmpty(configKey) ? null : (z_2) runtimeStore.eesRuntimes.lookup(configKey);
                        // Without a loaded runtime, the event is handled unchanged. break leaves
                        // the switch, so the closing handleEvent call does not run a second time.
                        if (eesRuntime == null) {
                            engine.logger().debug.logArg("EES not loaded for", configKey);
                            service.handleEvent(event, appInfo);
                            break;
                        }
                        boolean applied = false;
                        try {
                            MeasurementEngine.checkInitialized(utils);
                            // The runtime receives the params as a map and the name translated
                            // through EventNames. When NameMapper finds no mapping, the original
                            // name is used.
                            HashMap paramMap = MeasurementUtils.toParamMap(event.params.toBundle(), true);
                            String mapped = NameMapper.map(name, EventNames.sourceNames, EventNames.targetNames);
                            String eesName = mapped == null ? name : mapped;
                            applied = eesRuntime.b(new d_2(eesName, event.timestamp, paramMap));
                        } catch (com.google.android.gms.internal.measurement.u0_2 u0_2) {
                            engine.logger().error.logArgs(appInfo.appId, name, "EES error. appId, eventName");
                        }
                        if (!applied) {
                            engine.logger().debug.logArg("EES was not applied to event", name);
                            service.handleEvent(event, appInfo);
                            break;
                        }
                        ve0 state = eesRuntime.c;
                        // Compares the c and b members of the runtime's c state. When they differ,
                        // the event counts as edited and the converted c is handled in place of
                        // the original.
                        boolean edited = !((d_2) state.c).equals((d_2) state.b);
                        ve0 result = eesRuntime.c;
                        if (edited) {
                            engine.logger().debug.logArg("EES edited event", name);
                            MeasurementEngine.checkInitialized(utils);
                            service.handleEvent(MeasurementUtils.toEvent((d_2) result.c), appInfo);
                        } else {
                            service.handleEvent(event, appInfo);
                        }
                        // After the main event, each entry in the d list is converted and handled
                        // as an extra event, in list order, with the same AppInfo.
                        if (!((List) eesRuntime.c.d).isEmpty()) {
                            Iterator it = ((List) result.d).iterator();
                            while (it.hasNext()) {
                                d_2 created = (d_2) it.next();
                                engine.logger().debug.logArg("EES logging created event", created.a);
                                MeasurementEngine.checkInitialized(utils);
                                service.handleEvent(MeasurementUtils.toEvent(created), appInfo);
                            }
                        }
                        break;
                    }
                }
                // Reached by every event that skipped rewriting, delivering it with any "_cmpx"
                // rename already applied.
                service.handleEvent(event, appInfo);
                break;
            }
        }
    }
}
