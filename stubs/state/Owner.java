// Stand-in for a renamed library owner type; only used as a type.
package state;

public interface Owner {
}
