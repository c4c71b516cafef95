/*
 * Keeps owner.c up to date: on any preference change it stores c_2.a(context, key) using the key
 * captured at construction, not the key the callback reports, so every change recomputes the same
 * value.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.c_2;
import app.ads.j1_2;

// Recomputes the owner's cached value whenever the preferences change.
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final j1_2 owner;
    public final Context context;
    public final String key;


    public PrefsChangeListener(final j1_2 owner, final Context context, final String key) {

        this.owner = owner;
        this.context = context;
        this.key = key;
    }


    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {

        this.owner.c.set(c_2.a(context, this.key));
    }
}
