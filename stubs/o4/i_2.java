// Stand-in for Play services' OnConnectionFailedListener (no members are called through it here).
package o4;

public interface i_2 {
}
