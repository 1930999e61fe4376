// Stand-in for a renamed library type that CallNotifier.apply kind 5 checks its input against.
package t;

public interface c_2 {
}
