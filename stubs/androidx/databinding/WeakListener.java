// Stand-in for data binding's WeakListener: a weak reference to a binding, with the observable
// reference that owns it.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakListener extends WeakReference<ViewDataBinding> {
    public final ObservableReference observable;

    public WeakListener(ViewDataBinding binding, ObservableReference observable, ReferenceQueue<ViewDataBinding> queue) {
        super(binding, queue);
        this.observable = observable;
    }
}
