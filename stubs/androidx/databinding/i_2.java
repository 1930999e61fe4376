// Stand-in for data binding's WeakListener: a weak reference to a binding, with the observable
// reference that owns it.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class i_2 extends WeakReference<ViewDataBinding> {
    public final d_2 observable;

    public i_2(ViewDataBinding binding, d_2 observable, ReferenceQueue<ViewDataBinding> queue) {
        super(binding, queue);
        this.observable = observable;
    }
}
