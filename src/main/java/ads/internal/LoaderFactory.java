/*
 * Contract for creating a DataLoader from state and options, and supplying defaults.
 */
package ads.internal;

import loading.DataLoader;

public interface LoaderFactory {
    DataLoader createLoader(StateStore state, LoaderOptions options);

    Object getDefaults();
}
