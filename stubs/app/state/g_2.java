// Stand-in for Play services' ClientSettings (its contents are not read here).
package app.state;

public final class g_2 {
}
