package app.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import databinding.MainFragmentBinding;

/**
 * main_fragment's binding over its inflated root. No view in the layout reads uiState, so setting it
 * only stores it.
 */
public class MainFragmentBindingImpl extends MainFragmentBinding {
    public MainFragmentBindingImpl(View root) {
        // One field slot is reserved for uiState.
        super(null, root, 1);
    }

    /**
     * The value is only stored and no rebind is requested, because no view reads it.
     */
    @Override
    public void setUiState(LiveData<Boolean> uiState) {
        this.mUiState = uiState;
    }
}
