/*
 * Produces a user-agent string of space-separated name/version pairs: the given components are
 * formatted once in the constructor, and any components held by the HeartBeatController are
 * appended on each call.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements HeartBeatInfo {
    public final HeartBeatController heartBeatController;
    public final String versions;

    /**
     * Each entry yields name, slash and version, with one space between entries and none after the
     * last; entries a 1.0 and b 2 in iteration order give "a/1.0 b/2", and an empty set gives "".
     */
    public static String formatVersions(Set<VersionComponent> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<VersionComponent> it = set.iterator();
        while (it.hasNext()) {
            VersionComponent component = it.next();
            sb.append(component.getLibraryName());
            sb.append('/');
            sb.append(component.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public UserAgentProvider(Set<VersionComponent> versionComponents, HeartBeatController heartBeatController2) {
        this.versions = formatVersions(versionComponents);
        this.heartBeatController = heartBeatController2;
    }

    @Override
    public String getUserAgent() {
        HeartBeatController heartBeatController2 = this.heartBeatController;
        Set<?> components;
        synchronized (heartBeatController2.components) {
            components = Collections.unmodifiableSet(heartBeatController2.components);
        }
        // With no controller components the precomputed string is returned alone, so no trailing
        // space is added.
        if (components.isEmpty()) {
            return this.versions;
        }
        return this.versions + " " + formatVersions(heartBeatController2.getComponents());

    }
}
