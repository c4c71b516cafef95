/*
 * Restores a saved language and country into the process default locale and applies a locale to a
 * context's resource configuration. applySavedLocale reads the preferences once per process,
 * guarded by the static initialized flag, then hands off to updateResources, which also serves
 * callers that change the locale directly.
 */
package app.locale2;



import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleHelper {
    /**
     * Static, so the saved locale is read only on the first applySavedLocale call in the process;
     * later calls use whatever the default locale is by then.
     */
    public static boolean initialized;
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    static {
        Intrinsics.checkNotNullExpressionValue(Locale.getDefault(), "getDefault()");
    }

    // Restores the saved locale once per process, then applies the default locale to the context
    // and returns the context that carries it.
    public static Context applySavedLocale(Context context) {
        Locale locale;
        Intrinsics.checkNotNullParameter(context, "context");
        if (!initialized) {
            SharedPreferences prefs = context.getSharedPreferences(LocaleHelper.class.getName(), Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
            Locale defLocale = Locale.getDefault();
            // When nothing is saved, each key falls back to the current default's value, so the
            // default locale is recreated unchanged; saved values fr and CA give Locale(fr, CA).
            String language = prefs.getString("Locale.Helper.Selected.Language", defLocale.getLanguage());
            if (language == null) {
                locale = defLocale;
            } else {
                String country = prefs.getString("Locale.Helper.Selected.Country", defLocale.getCountry());
                if (country != null) {
                    locale = new Locale(language, country);
                } else {
                    locale = defLocale;
                }
            }
            Locale.setDefault(locale);
            initialized = true;
        }
        Locale defaultLocale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault()");
        return updateResources(context, defaultLocale);
    }

    public static Context updateResources(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Reads the context's primary locale: the first of the locale list from API 24, the single
        // deprecated field before.
        Configuration config = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(config, "resources.configuration");
        Locale current;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = config.getLocales().get(0);
            Intrinsics.checkNotNullExpressionValue(current, "{\n        locales.get(0)\n    }");
        } else {
            current = config.locale;
            Intrinsics.checkNotNullExpressionValue(current, "{\n        @Suppress(\"DEP\u2026ON\")\n        locale\n    }");
        }
        // Work is skipped only when the context is an Application already on this locale; any
        // other context is always reconfigured, even when its locale already matches.
        boolean isApplicable = !Intrinsics.areEqual(current, locale) || !(context instanceof Application);
        if (isApplicable) {
            Resources resources = context.getResources();
            Configuration conf = resources.getConfiguration();
            Intrinsics.checkNotNullExpressionValue(conf, "configuration");
            Intrinsics.checkNotNullParameter(locale, "locale");
            conf.setLocale(locale);
            // Layout direction follows the locale, so a right-to-left language also mirrors
            // layouts.
            conf.setLayoutDirection(locale);
            // From API 24 only the created context resolves resources in the locale, so it is
            // the one returned; before, the shared resources are changed in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return context.createConfigurationContext(conf);
            } else {
                resources.updateConfiguration(conf, resources.getDisplayMetrics());
            }
        }
        // Reached when no change was needed or before API 24, returning the original context.
        return context;
    }
}
