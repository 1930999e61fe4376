// Stand-in for an image-loader internal: an immutable list of header names.
package aa;

import java.util.AbstractList;

public final class StringList extends AbstractList<String> {
    private final String[] names;

    public StringList(String[] names) {
        this.names = names.clone();
    }

    @Override
    public String get(int index) {
        return names[index];
    }

    @Override
    public int size() {
        return names.length;
    }
}
