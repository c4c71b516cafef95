/*
 * Builds a LibraryVersion on demand: c takes the Context from the container, asks the stored
 * provider for a version string and pairs it with the fixed library name; a null result throws
 * NullPointerException from the LibraryVersion constructor.
 */
package app.version;

import android.content.Context;

import j9.e_2;
import j9.u_2;

public final class LibraryVersionFactory implements e_2 {
    public final String libraryName;
    public final LibraryVersionComponents.VersionNameProvider<Context> versionResolver;

    public LibraryVersionFactory(String str, LibraryVersionComponents.VersionNameProvider<Context> versionNameProvider) {
        this.libraryName = str;
        this.versionResolver = versionNameProvider;
    }

    @Override
    public final Object c(u_2 componentContainer) {
        return new LibraryVersion(this.libraryName, this.versionResolver.resolveVersion(componentContainer.a(Context.class)));
    }
}
