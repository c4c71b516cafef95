/*
 * Sets up ads at application start: registers AdsInitListener with the q2_2 singleton and, when
 * this call begins initialization, runs it on an executor or the calling thread; then initializes
 * the Audience Network SDK, ensures AdConfig.adIds exists and creates the AppOpenManager.
 */
package ads.tracking;

import android.app.Application;
import android.os.RemoteException;

import com.facebook.ads.AudienceNetworkAds;

import h5.m2_2;
import h5.n2_2;
import h5.p2_2;
import h5.q2_2;

import plugin.adsdk.service.AdConfig;
import plugin.adsdk.service.AppOpenManager;
import plugin.adsdk.service.api.ListModel;

import ads.internal.ek;
import ads.internal.nr;
import ads.internal.ri;

public class AdsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        AdsInitListener initListener = new AdsInitListener(this);
        q2_2 manager = q2_2.c();
        boolean startInit = false;
        // Only one of three paths runs under manager.a: if c is set the listener is queued in b;
        // else if d is set it gets manager.b() at once; otherwise c is set, the listener queued
        // and startup below runs.
        synchronized (manager.a) {
            if (manager.c) {
                manager.b.add(initListener);
            } else if (manager.d) {
                initListener.a(manager.b());
            } else {
                manager.c = true;
                manager.b.add(initListener);
                startInit = true;
            }
        }

        if (startInit) {
            synchronized (manager.e) {
                try {
                    // Keeps the RemoteException handler valid for the calls below.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    manager.a(this);
                    manager.f.z1(new p2_2(manager));
                    manager.f.W0(new nr());
                    manager.g.getClass();
                    manager.g.getClass();
                } catch (RemoteException e) {
                    // A RemoteException from the calls above is caught, and the steps after the
                    // catch still run.
                    l5.i.g(5);
                }
                ri.a(this);
                // Both executor paths also need the ri.ha setting; when neither pair holds,
                // manager.e runs synchronously.
                if ((Boolean) ek.a.d() && (Boolean) h5.s.d.c.a(ri.ha)) {
                    l5.i.b("Initializing on bg thread");
                    l5.b_2.a.execute(new m2_2(manager, this));
                } else if ((Boolean) ek.b.d() && (Boolean) h5.s.d.c.a(ri.ha)) {
                    l5.b_2.b.execute(new n2_2(manager, this));
                } else {
                    l5.i.b("Initializing on calling thread");
                    manager.e(this);
                }
            }
        }

        AudienceNetworkAds.initialize(this);

        // An existing adIds value is kept; only a missing one is replaced by an empty ListModel.
        if (AdConfig.adIds == null) {
            AdConfig.adIds = new ListModel();
        }

        AppOpenManager.instance = new AppOpenManager(this);
    }
}
