// Stand-in for the data-binding runtime's ViewDataBinding: the root view of an inflated layout and the lifecycle owner bound to it.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * Base of every generated binding. It keeps the inflated root view and the lifecycle owner the
 * binding's observed values follow.
 */
public abstract class ViewDataBinding {
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is only stored, while the runtime also moves its LiveData listeners to the new
        // owner.
        this.mLifecycleOwner = lifecycleOwner;
    }
}
