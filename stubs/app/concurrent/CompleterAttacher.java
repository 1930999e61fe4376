// Stand-in for concurrent-futures' CallbackToFutureAdapter.Resolver: hands the completer to the work; the result is a debug tag.
package app.concurrent;

public interface CompleterAttacher {
    Object scheduleFuture(FutureCompleter completer);
}
