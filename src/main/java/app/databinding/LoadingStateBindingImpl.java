package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * loading_state's binding over its inflated root, a progress bar with no variables.
 */
public class LoadingStateBindingImpl extends ViewDataBinding {
    public LoadingStateBindingImpl(View root) {
        // The binding has no component and no observed fields, because the progress bar binds
        // nothing.
        super(null, root, 0);
    }
}
