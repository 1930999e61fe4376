// Stand-in for core's font style extractor: reads the weight and italic flag of an entry.
package selection;

public interface ItemAttributes {
    int getValue(Object item);

    boolean isSelected(Object item);
}
