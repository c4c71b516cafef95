/*
 * Immutable name-and-version value implementing VersionComponent, with equality based on those two
 * strings.
 */
package app.version;

import app.listeners.StringFormat;

public final class LibraryVersion extends VersionComponent {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String str2) {
        // Null checks run on the name first, so when both arguments are null the message is "Null
        // libraryName".
        if (str != null) {
            this.libraryName = str;
            if (str2 != null) {
                this.version = str2;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any VersionComponent with matching getLibraryName and getVersion counts as equal, not
        // only LibraryVersion instances.
        if (!(obj instanceof VersionComponent)) {
            return false;
        }
        VersionComponent vc = (VersionComponent) obj;
        if (!this.libraryName.equals(vc.getLibraryName()) || !this.version.equals(vc.getVersion())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the constant 1000003; the multiplication may overflow,
        // which wraps in int arithmetic.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{");
        sb.append("libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        // StringFormat.join receives the builder holding "LibraryVersion{libraryName=<name>,
        // version=" along with the version and a closing brace.
        return StringFormat.join(sb, this.version, "}");
    }
}
