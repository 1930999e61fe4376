/*
 * Immutable pair of a library name and a version string, both required non-null and compared by
 * value.
 */
package app.libinfo;

import app.dispatch.StringFormat;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * The name is checked before the version, so when both are null the message names libraryName.
     */
    public LibraryVersion(String libraryName, String str) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (str == null) {
            throw new NullPointerException("Null version");
        }
        this.version = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            // Equal only when both name and version match by String.equals.
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields with a fixed odd multiplier, so objects that are equal by equals
        // always hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormat.build(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
