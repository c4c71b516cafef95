/*
 * Builds a Context whose resources use a language code, either given or read from the app's
 * package-named preferences. It also sets the process default Locale and, from N on, the default
 * LocaleList.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleHelper {

    public static Context applySavedLocale(Context base) {
        SharedPreferences prefs = base.getSharedPreferences(base.getPackageName(), Context.MODE_PRIVATE);
        // Falls back to "en" when no language has been saved under this key.
        String lang = prefs.getString("LANGUAGE_SELECT", "en");
        return applyLocale(base, lang);
    }

    public static Context applyLocale(Context context, String lang) {
        Locale locale = null;
        if (lang != null) {
            locale = new Locale(lang);
        }
        
        if (locale != null) {
            Locale.setDefault(locale);
        }

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        // Layout direction follows the locale, so right-to-left languages also flip the layout.
        config.setLayoutDirection(locale);

        int sdkVersion = Build.VERSION.SDK_INT;

        // LocaleList exists only from N onward, so older releases set the single locale field
        // instead.
        if (sdkVersion >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
        } else {
            config.locale = locale;
            config.setLocale(locale);
        }

        // From N_MR1 a new Context carries the change. Earlier releases update the shared
        // Resources in place and return the same context.
        if (sdkVersion >= Build.VERSION_CODES.N_MR1) {
            return context.createConfigurationContext(config);
        } else {
            res.updateConfiguration(config, res.getDisplayMetrics());
            return context;
        }
    }

}
