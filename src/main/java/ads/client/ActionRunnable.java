/*
 * Runs one of nine actions chosen by the integer type, reading target and argument as that
 * action's two operands. Which object goes in which field depends on the type. run casts both
 * fields to the types its case expects, so a mismatched pair fails with ClassCastException when
 * run, not when built. Types 0 and 8 have dedicated constructors, and the other types come through
 * the two generic ones. Any type without a case falls to the default branch, which completes a
 * TaskResult from a Callable.
 */
package ads.client;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.as1;
import com.google.android.gms.internal.ads.bn1;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.h03;
import com.google.android.gms.internal.ads.hr1;
import com.google.android.gms.internal.ads.i03;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.k11;
import com.google.android.gms.internal.ads.no;
import com.google.android.gms.internal.ads.oq2;
import com.google.android.gms.internal.ads.po2;
import com.google.android.gms.internal.ads.z70;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import accounts.AccountAccessor;
import accounts.AccountAccessorProxy;
import accounts.Checks;
import accounts.ResolveAccountResponse;
import apiclient.ClientConnection;
import apiclient.SignInCoordinator;
import apiclient.SignInResultCallback;
import app.container.AppMetadata;
import app.container.ServiceClient;
import app.container.ServiceManager;
import connection.ConnectionResult;
import measurementtasks.ServiceCallTask;
import signinclient.ClientBuilder;
import signinresult.SignInResponse;
import tasks.TaskResult;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the switch case in run; any value without a case, negative ones included, goes to
     * the default Callable branch.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The binder is stored as argument, not target, even though it is the first parameter.
     */
    public ActionRunnable(Binder binder, Object target, int type) {
        this.type = type;
        this.argument = binder;
        this.target = target;
    }

    public ActionRunnable(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes type 0, so run calls initialize on this loader while holding its initLock.
     */
    public ActionRunnable(AdLoader adLoader, Context context) {
        this.type = 0;
        this.target = adLoader;
        this.argument = context;
    }

    /**
     * Fixes type 8, so run queues the runnable on this manager's pending tasks.
     */
    public ActionRunnable(ServiceManager manager, Runnable runnable) {
        this.type = 8;
        this.target = manager;
        this.argument = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AdLoader adLoader = (AdLoader) this.target;
                Context context = (Context) this.argument;
                // Holding initLock keeps initialize from running alongside any other code that
                // synchronizes on the same lock.
                synchronized (adLoader.initLock) {
                    adLoader.initialize(context);
                }
                return;
            case 1:
                // Here argument is the coordinator and target is the response, the reverse of how
                // most other cases use the two fields.
                SignInCoordinator coordinator = (SignInCoordinator) this.argument;
                SignInResponse response = (SignInResponse) this.target;
                ClientBuilder clientBuilder = SignInCoordinator.CLIENT_BUILDER;
                ConnectionResult connectionResult = response.connectionResult;
                // Status code 0 takes the success path; any other code goes straight to onFailure
                // with the response's own result.
                if (connectionResult.statusCode == 0) {
                    ResolveAccountResponse resolveAccountResponse = response.resolveAccountResponse;
                    Checks.checkNotNull(resolveAccountResponse);
                    ConnectionResult resolveResult = resolveAccountResponse.connectionResult;
                    // The outer result can be 0 while account resolution still failed. That nested
                    // result is then logged and reported, and the client is disconnected before
                    // the early return, so each normal exit disconnects exactly once.
                    if (resolveResult.statusCode != 0) {
                        String valueOf = String.valueOf(resolveResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), new Exception());
                        ((ClientConnection) coordinator.resultCallback).onFailure(resolveResult);
                        coordinator.signInClient.disconnect();
                        return;
                    }
                    SignInResultCallback resultCallback = coordinator.resultCallback;
                    IBinder iBinder = resolveAccountResponse.accountAccessorBinder;
                    AccountAccessor accessor;
                    if (iBinder == null) {
                        accessor = null;
                    } else {
                        int version = AccountAccessor.Stub.VERSION;
                        // A binder from this process yields its local object directly; a remote
                        // one is wrapped in AccountAccessorProxy under the same descriptor.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                        }
                    }
                    ClientConnection connection = (ClientConnection) resultCallback;
                    // getClass throws NullPointerException here if the callback is null, before
                    // any field is set.
                    connection.getClass();
                    Set set = coordinator.scopes;
                    // A missing accessor or missing scopes is reported as failure with
                    // ConnectionResult(4) instead of storing nulls.
                    if (accessor == null || set == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connection.onFailure(new ConnectionResult(4));
                    } else {
                        // Accessor and scopes are stored even when the connection is not yet
                        // connected; getRemoteService is called right away only if it already is.
                        connection.accountAccessor = accessor;
                        connection.scopes = set;
                        if (connection.connected) {
                            connection.client.getRemoteService(accessor, set);
                        }
                    }
                } else {
                    ((ClientConnection) coordinator.resultCallback).onFailure(connectionResult);
                }
                // Reached after both the success branch and the outer failure branch.
                coordinator.signInClient.disconnect();
                return;
            case 2:
                cx owner = (cx) this.target;
                String url = (String) this.argument;
                owner.y.y.loadUrl(url);
                return;
            case 3:
                k11 source = (k11) this.target;
                jw listener = (jw) this.argument;
                // A RemoteException from the listener call is passed to z70.e and swallowed, so
                // run returns normally.
                try {
                    listener.z3(source.a());
                    return;
                } catch (RemoteException e) {
                    z70.e("", e);
                    return;
                }
            case 4:
                bo flag = no.s4;
                // Does nothing unless both the flag read through ClientSettings and C.a are true.
                if (((Boolean) ClientSettings.INSTANCE.flags.a(flag)).booleanValue() && com.google.android.gms.internal.ads.b1_2.C.a) {
                    View view = (View) this.argument;
                    ((as1) this.target).a(view);
                }
                return;
            case 5:
                hr1 provider = (hr1) this.target;
                i03.b(((h03) this.argument).a, provider.a());
                return;
            case 6:
                oq2 message = (oq2) this.argument;
                try {
                    // waits until no other thread holds the message's lock
                    synchronized (message) {
                    }
                    // c(true) runs whether b succeeds or throws, so the message is marked before
                    // any error propagates.
                    try {
                        message.a.b(message.c, message.d);
                        message.c(true);
                        return;
                    } catch (Throwable th) {
                        message.c(true);
                        throw th;
                    }
                } catch (po2 e2) {
                    // A po2 from this block is logged and then rethrown wrapped in a
                    // RuntimeException, ending run with an unchecked exception.
                    bn1.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    throw new RuntimeException(e2);
                }
            case 7:
                ServiceClient client = ((AppMeasurementDynamiteService) this.argument).y.getServiceClient();
                com.google.android.gms.internal.measurement.k1_2 resultListener = (com.google.android.gms.internal.measurement.k1_2) this.target;
                // The thread and initialization checks come before the metadata read and before
                // the ServiceCallTask carrying the result listener is scheduled.
                client.checkOnWorkerThread();
                client.checkInitialized();
                AppMetadata metadata = client.getAppMetadata(false);
                client.runOnService(new ServiceCallTask(client, metadata, resultListener));
                return;
            case 8:
                ServiceManager manager = (ServiceManager) this.target;
                // ensureStarted runs before the worker-thread check and before pendingTasks is
                // touched.
                manager.ensureStarted();
                Runnable runnable = (Runnable) this.argument;
                manager.getScheduler().checkOnWorkerThread();
                // The list is created lazily on first use; the runnable is then appended and
                // processPendingTasks runs.
                if (manager.pendingTasks == null) {
                    manager.pendingTasks = new ArrayList();
                }
                manager.pendingTasks.add(runnable);
                manager.processPendingTasks();
                return;
            default:
                // The Callable's return value, null included, goes to setResult; any Exception
                // goes to setException unchanged.
                TaskResult taskResult = (TaskResult) this.target;
                try {
                    taskResult.setResult(((Callable) this.argument).call());
                    return;
                } catch (Exception e3) {
                    taskResult.setException(e3);
                    return;
                } catch (Throwable th2) {
                    taskResult.setException(new RuntimeException(th2));
                    return;
                }
        }
    }
}
