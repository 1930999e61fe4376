// Stand-in for a font entry as the style extractor reads it: weight value and italic flag.
package items;

public final class SelectableItem {
    public final int value;
    public final boolean selected;

    public SelectableItem(int value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }
}
