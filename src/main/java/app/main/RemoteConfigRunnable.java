package app.main;

import android.app.Activity;

import h7.i;

import app.listeners.DelegatingCallback;

import ads.tracking.CompletionCallback;

import v4.TaskCallbackListener;

public final class RemoteConfigRunnable implements Runnable {

    public final SplashActivity activity;

    public final eb.f remoteConfig;

    public final Activity host;
    public final CompletionCallback callback;

    public RemoteConfigRunnable(SplashActivity activity, eb.f remoteConfig, Activity host, DelegatingCallback callback) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        eb.f remoteConfig = this.remoteConfig;
        i<Boolean> fetchTask = remoteConfig.b();
        CompletionCallback completionCallback = this.callback;
        ConfigCompleteListener completeListener = new ConfigCompleteListener(activity, remoteConfig, completionCallback);
        Activity host = this.host;
        fetchTask.c(host, completeListener).a(host, new TaskCallbackListener(activity, completionCallback)).f(host, new UpdateTaskListener(activity, completionCallback));
    }
}
