/*
 * Builds j9 component definitions registered under VersionComponent: one from fixed strings, and
 * one whose version is resolved from a Context when the component is created.
 */
package app.version;

import android.content.Context;

import a1.e_2;

import j9.b_2;
import j9.l_2;

public final class LibraryVersionComponents {

    public static b_2<?> createVersionComponent(String name, String version) {
        // The LibraryVersion is built here, so a null name or version throws as soon as this
        // method is called.
        LibraryVersion instance = new LibraryVersion(name, version);
        b_2.a_2 builder = b_2.a(VersionComponent.class);
        builder.e = 1;
        builder.f = new e_2(0, instance);
        return builder.b();
    }

    public static b_2<?> createResolverComponent(final String name, VersionNameProvider<Context> resolver) {
        b_2.a_2 builder = b_2.a(VersionComponent.class);
        builder.e = 1;
        builder.a(l_2.b(Context.class));
        builder.f = new LibraryVersionFactory(name, resolver);
        return builder.b();
    }

    public interface VersionNameProvider<T> {
        String resolveVersion(Context context);
    }
}
