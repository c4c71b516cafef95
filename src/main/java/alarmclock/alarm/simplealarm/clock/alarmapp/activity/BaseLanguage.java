/*
 * Base activity that routes its locale through a LocaleDelegate: the base context, the application
 * context and the AppCompat delegate are all passed through it. Configuration contexts instead get
 * the saved locale from LocaleHelper. onResume reapplies the locale when it has changed, onPause
 * refreshes it, and updateLocale sets a new one for this activity.
 */
package alarmclock.alarm.simplealarm.clock.alarmapp.activity;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import app.locale2.LocaleDelegate;
import app.locale2.LocaleDelegateImpl;
import app.locale2.LocaleHelper;

import plugin.adsdk.service.AdActivityHost;

public class BaseLanguage extends AdActivityHost {

    /**
     * Initialized with the instance, so it already exists when the framework calls
     * attachBaseContext.
     */
    private final LocaleDelegate localeDelegate = new LocaleDelegateImpl();

    @Override
    public void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // Wrapping happens before super, so the activity's base context carries the chosen locale
        // from the start.
        Context wrappedContext = localeDelegate.wrapBaseContext(newBase);

        super.attachBaseContext(wrappedContext);
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        Intrinsics.checkNotNullParameter(overrideConfiguration, "overrideConfiguration");
        final Context context = super.createConfigurationContext(overrideConfiguration);
        return LocaleHelper.applySavedLocale(context);
    }

    @Override
    public Context getApplicationContext() {
        return localeDelegate.applyConfiguration(super.getApplicationContext());
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return localeDelegate.wrapAppCompatDelegate(super.getDelegate());
    }
    @Override
    public void onResume() {
        super.onResume();
        if (localeDelegate != null) {
            localeDelegate.applyLocaleIfChanged(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        localeDelegate.refreshLocale();
    }

    public void updateLocale(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        localeDelegate.setLocale(this, locale);
    }
}
