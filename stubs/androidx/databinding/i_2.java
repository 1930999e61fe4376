// Stand-in for data binding's WeakListener: a weak reference to a binding, with the observable
// reference that owns it.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class i_2 extends WeakReference<h_2> {
    public final d_2 observable;

    public i_2(h_2 binding, d_2 observable, ReferenceQueue<h_2> queue) {
        super(binding, queue);
        this.observable = observable;
    }
}
