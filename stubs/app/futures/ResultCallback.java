// Stand-in for CameraX's FutureCallback: the outcome of a future.
package app.futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
