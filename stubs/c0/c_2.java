// Stand-in for a renamed library type that CallNotifier.apply kind 7 checks its input against.
package c0;

public interface c_2 {
}
