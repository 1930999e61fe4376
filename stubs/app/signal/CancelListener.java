// Stand-in for a cancellation-signal listener; cancelAnimator is the fragment animator's cancel action.
package app.signal;

public interface CancelListener {
    void onCancel();

    void cancelAnimator();
}
