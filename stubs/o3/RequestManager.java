// Stand-in for Coil's internal per-view request manager: the listener a view keeps in its coil_request_manager tag.
package o3;

import android.view.View;

public final class RequestManager implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
