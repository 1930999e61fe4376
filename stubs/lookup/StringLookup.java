// Stand-in for a renamed library string lookup (key, fallback).
package lookup;

public interface StringLookup {
    String lookup(String key, String fallback);
}
