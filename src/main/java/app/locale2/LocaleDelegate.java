/*
 * Lists the locale operations an activity delegates: wrapping its base context and AppCompat
 * delegate, changing and saving the locale, and recreating when the default locale has moved.
 */
package app.locale2;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Locale;

public interface LocaleDelegate {

    void applyLocaleIfChanged(Activity activity);

    Context applyConfiguration(Context context);

    void refreshLocale();

    Context wrapBaseContext(Context context);

    AppCompatDelegate wrapAppCompatDelegate(AppCompatDelegate delegate);

    void setLocale(Activity activity, Locale locale);
}
