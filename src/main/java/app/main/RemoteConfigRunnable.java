/*
 * Starts the remote config fetch when posted to the main looper. run asks Firebase to fetch and
 * activate, then attaches a ConfigCompleteListener that stores the result and signals the callback
 * passed in from SplashActivity.initRemoteConfig.
 */
package app.main;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.listeners.DelegatingCallback;

import ads.tracking.CompletionCallback;

public final class RemoteConfigRunnable implements Runnable {

    public final SplashActivity activity;

    public final FirebaseRemoteConfig remoteConfig;

    /**
     * The activity that scopes the listener. With the Tasks API, a listener added with an activity
     * is removed when that activity stops.
     */
    public final Activity host;
    public final CompletionCallback callback;

    public RemoteConfigRunnable(SplashActivity activity, FirebaseRemoteConfig remoteConfig, Activity host, DelegatingCallback callback) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        // Fetching and activating in one task means the new values are already active when
        // ConfigCompleteListener reads them.
        Task<Boolean> fetchTask = remoteConfig.fetchAndActivate();
        ConfigCompleteListener completeListener = new ConfigCompleteListener(activity, remoteConfig, this.callback);
        // The complete listener also runs on failure and cancel, and proceeds once for all three.
        fetchTask.addOnCompleteListener(this.host, completeListener);
    }
}
