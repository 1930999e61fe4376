// Stand-in for a renamed library metadata type; only used as a type.
package camera;

public interface Metadata {
}
