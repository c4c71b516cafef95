/*
 * Interface for adding a ComponentListener with an Executor and removing an l_2 registration.
 */
package app.components;

import java.util.concurrent.Executor;

import oa.l_2;

public interface VersionRegistrar {
    void addListener(Executor executor, ComponentListener componentListener);

    void removeListener(l_2 listenerRegistration);
}
