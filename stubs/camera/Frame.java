// Stand-in for a renamed library frame type; only used as a type.
package camera;

public interface Frame {
}
