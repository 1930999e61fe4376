// Stand-in for a renamed library on/off capability check.
package image;

public interface Capability {
    boolean isEnabled();
}
