// Stand-in for Play services' ConnectionCallbacks (no members are called through it here).
package o4;

public interface d_2 {
}
