// Stand-in for a renamed library type that CallNotifier.apply kind 6 checks its input against.
package t;

public interface d_2 {
}
