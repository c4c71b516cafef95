package app.main;

import android.content.IntentSender;

import plugin.adsdk.service.AdConfig;

import r8.o_2;

import ads.tracking.CompletionCallback;

public final class UpdateTaskListener implements h7.f, h7.e_2 {
    public final SplashActivity activity;
    public final CompletionCallback callback;

    public UpdateTaskListener(SplashActivity splashActivity, CompletionCallback completionCallback) {
        this.activity = splashActivity;
        callback = completionCallback;
    }

    @Override
    public final void d(Object obj) {
        r8.a_2 info = (r8.a_2) obj;
        SplashActivity activity = this.activity;
        int status = info.a;
        try {
            if (status == 2) {
                r8.b_2 appUpdateManager = activity.appUpdateManager;
                o_2 options = new o_2();
                options.a = 1;
                byte flags = (byte) ((byte) (options.c | 1) | 2);
                options.b = true;
                options.c = (byte) (2 | flags);
                appUpdateManager.d(info, activity, options.a());
                return;
            }
            if (status == 3) {
                r8.b_2 appUpdateManager2 = activity.appUpdateManager;
                o_2 options2 = new o_2();
                options2.a = 1;
                byte flags2 = (byte) ((byte) (options2.c | 1) | 2);
                options2.b = true;
                options2.c = (byte) (2 | flags2);
                appUpdateManager2.d(info, activity, options2.a());
                return;
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
        callback.completed();
    }

    @Override
    public final void p(Exception e) {
        SplashActivity activity = this.activity;
        SplashActivity.loadAdSettings(activity, AdConfig.config);
        callback.completed();
        e.printStackTrace();
    }
}
