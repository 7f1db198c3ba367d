/*
 * Connects to the install referrer service through a bound service and reads its referral Bundle
 * over a raw Binder transaction. startConnection first checks that the explicit component
 * resolves, and only then binds. The connection callbacks store the binder in service, move
 * clientState and report to the listener. getInstallReferrer uses that stored binder, so it
 * belongs after the listener has heard OK and before any disconnect.
 */
package app.referrer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.logging.ReferrerLogger;

/**
 * Asks Google Play's install referrer service how the app was installed. Where Play is absent the
 * listener hears SERVICE_UNAVAILABLE at once.
 */
public final class ReferrerClient {
    /**
     * The interface token written first in every request parcel, as a Binder interface expects
     * before the arguments.
     */
    private static final String SERVICE = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    public final Context context;
    /**
     * 0 disconnected, 1 connecting, 2 connected, 3 closed.
     */
    public int clientState = 0;
    public ServiceConnection serviceConnection;
    /**
     * Null until onServiceConnected stores the binder, and null again after onServiceDisconnected.
     */
    public IBinder service;

    public ReferrerClient(Context context) {
        // The application context is kept, so the binding is not tied to the lifetime of whichever
        // activity created the client.
        this.context = context.getApplicationContext();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        // With the explicit component set, the query is empty when that package or service is not
        // installed. The listener then hears SERVICE_UNAVAILABLE synchronously, and no binding is
        // attempted.
        if (context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            ReferrerLogger.log("Install Referrer service unavailable on device.");
            listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);
            return;
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = binder;
                clientState = 2;
                listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
                clientState = 0;
                listener.onInstallReferrerServiceDisconnected();
            }
        };
        // The state becomes 1 before bindService, because the connected callback arrives later and
        // moves it to 2.
        clientState = 1;
        // A false result means nothing was bound. State and connection are reset, so a later
        // startConnection starts clean, and the listener is told SERVICE_UNAVAILABLE.
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            clientState = 0;
            serviceConnection = null;
            listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);
        }
    }

    /**
     * Calls the service's only method (transaction 1) with this package's name.
     */
    public Details getInstallReferrer() throws RemoteException {
        Bundle arguments = new Bundle();
        arguments.putString("package_name", context.getPackageName());
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SERVICE);
            // The 1 marks that a non-null Bundle follows, the usual AIDL marker for a parcelable
            // argument.
            data.writeInt(1);
            arguments.writeToParcel(data, 0);
            service.transact(1, data, reply, 0);
            // Rethrows any exception the service wrote into the reply, before a result is read.
            reply.readException();
            // The reply uses the same 0/1 marker. A 0 yields an empty Bundle, so Details.bundle is
            // never null.
            return new Details(reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : new Bundle());
        } finally {
            // Both parcels are recycled in finally, also when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    public static final class Details {
        public final Bundle bundle;

        Details(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}
