// Stand-in for Kotlin's collectionSizeOrDefault (renamed): the size to preallocate.
package collections;

import java.util.Collection;

public final class Collections {
    private Collections() {
    }

    public static int countOf(Collection<?> collection) {
        return collection.size();
    }
}
