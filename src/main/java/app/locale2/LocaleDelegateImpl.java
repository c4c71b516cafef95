/*
 * Tracks the locale an activity last saw and keeps it in step with the process default locale.
 * setLocale saves the choice to the preferences LocaleHelper reads, sets the default, updates
 * resources and recreates the activity; applyLocaleIfChanged recreates when the default no longer
 * matches the tracked one, and wrapBaseContext applies the saved locale through LocaleHelper.
 */
package app.locale2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.LocaleHelperAppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleDelegateImpl implements LocaleDelegate {

    /**
     * Created on the first wrapAppCompatDelegate call and reused afterwards, so delegates passed
     * on later calls are ignored.
     */
    public LocaleHelperAppCompatDelegate appCompatDelegate;

    /**
     * Starts as the default locale at construction and is updated by setLocale and refreshLocale.
     */
    public Locale currentLocale;

    public LocaleDelegateImpl() {
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault()");
        this.currentLocale = defaultLocale;
    }

    @Override
    public AppCompatDelegate wrapAppCompatDelegate(AppCompatDelegate delegate) {
        LocaleHelperAppCompatDelegate existing = this.appCompatDelegate;
        if (existing == null) {
            LocaleHelperAppCompatDelegate created = new LocaleHelperAppCompatDelegate(delegate);
            this.appCompatDelegate = created;
            return created;
        }
        return existing;
    }

    @Override
    public void refreshLocale() {
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault()");
        this.currentLocale = defaultLocale;
    }

    @Override
    public Context wrapBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        return LocaleHelper.applySavedLocale(context);
    }

    @Override
    public void setLocale(Activity activity, Locale locale) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(locale, "newLocale");
        // Preferences name and keys must match those LocaleHelper.applySavedLocale reads, or the
        // choice is not restored on the next start.
        SharedPreferences preferences = activity.getSharedPreferences(LocaleHelper.class.getName(), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        preferences.edit()
                .putString("Locale.Helper.Selected.Language", locale.getLanguage())
                .putString("Locale.Helper.Selected.Country", locale.getCountry())
                .apply();
        // The default is set before recreate so the recreated activity's base context, wrapped
        // through LocaleHelper, picks up the new locale.
        Locale.setDefault(locale);
        LocaleHelper.updateResources(activity, locale);
        this.currentLocale = locale;
        activity.recreate();
    }

    @Override
    public Context applyConfiguration(Context context) {
        return context;
    }

    @Override
    public void applyLocaleIfChanged(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Locale defaultLocale = Locale.getDefault();
        // Example: if another activity's delegate set French while this one still tracks English,
        // the two differ and this activity is recreated.
        if (!Intrinsics.areEqual(this.currentLocale, defaultLocale)) {
            activity.recreate();
        }
    }
}
