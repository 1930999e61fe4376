// Stand-in for a renamed CameraX listener type, only passed through CallNotifier.d.
package u;

public interface h1_2 {
}
