/*
 * Builds a space-separated list of name/version entries. The fixed set given at construction is
 * formatted once; describe appends the store's set as it stands at call time.
 */
package app.libinfo;

import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final String libraryVersions;
    public final ComponentDelegate store;

    public LibraryVersionInfo(Set<LibraryVersion> libraryVersions, ComponentDelegate libraryVersionStore) {
        this.libraryVersions = formatLibraries(libraryVersions);
        this.store = libraryVersionStore;
    }

    /**
     * For entries a/1 and b/2 this gives "a/1 b/2"; an empty set gives "". Order follows the set's
     * iterator.
     */
    public static String formatLibraries(Set<LibraryVersion> libraries) {
        StringBuilder sbl = new StringBuilder();
        Iterator<LibraryVersion> it = libraries.iterator();
        while (it.hasNext()) {
            LibraryVersion nextLibrary = it.next();
            sbl.append(nextLibrary.libraryName);
            sbl.append('/');
            sbl.append(nextLibrary.version);
            if (it.hasNext()) {
                sbl.append(' ');
            }
        }
        return sbl.toString();
    }

    public final String describe() {
        Set<LibraryVersion> registered = this.store.getUnmodifiableSet();
        // An empty store returns the precomputed string unchanged; otherwise a single space joins
        // it to the formatted store entries.
        return registered.isEmpty() ? this.libraryVersions : this.libraryVersions + ' ' + formatLibraries(registered);
    }
}
