/*
 * Client task that connects to a remote service and sends one request chosen by state: fetchUrl
 * with url or fetchCache with cacheKey. Results come back through RemoteResultCallback. Every path
 * that cannot send a request, including a failed connection, completes the listener with
 * TaskResult(1).
 */
package ads.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

public final class RemoteUrlAndCacheKeyTask extends RemoteTaskBase {
    /**
     * Read only when state is 3.
     */
    public String cacheKey;

    // 2 requests by url, 3 by cache key.
    public int state = 1;

    public RemoteUrlAndCacheKeyTask(Context context) {
        // This object is passed as both connection callbacks, so onConnected and
        // onConnectionFailed below receive the client's events.
        this.client = new RemoteClient(context, g5.AdServices.instance.looperProvider.getLooper(), this, this);
    }

    @Override
    public final void onConnected() {
        // The lock and the started flag make sure a request is sent at most once, even if
        // onConnected is called again.
        synchronized (this.lock) {
            if (!this.started) {
                this.started = true;
                try {
                    // Any state other than 2 or 3, including the initial 1, completes at once with
                    // TaskResult(1) and makes no remote call.
                    int now = this.state;
                    if (now == 2) {
                        ((RemoteService) this.client.getService()).fetchUrl(this.url, new RemoteResultCallback(this));
                    } else if (now == 3) {
                        ((RemoteService) this.client.getService()).fetchCache(this.cacheKey, new RemoteResultCallback(this));
                    } else {
                        this.listener.onComplete(new TaskResult(1));
                    }
                } catch (RemoteException | IllegalArgumentException ignored) {
                    this.listener.onComplete(new TaskResult(1));
                } catch (Throwable th) {
                    g5.AdServices.instance.errorReporter.report("RemoteUrlAndCacheKeyClientTask.onConnected", th);
                    this.listener.onComplete(new TaskResult(1));
                }
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        l5.AdLog.info("Cannot connect to remote service, fallback to local instance.");
        TaskResult response = new TaskResult(1);
        this.listener.onComplete(response);
    }
}
