package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kwikset.apac.R;

/**
 * Binding of layout main_fragment: the banner and web view containers, and the variable uiState.
 * DataBinderMapperImpl creates the implementation, app.databinding.MainFragmentBindingImpl.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
    public final FrameLayout mainAgentweb;
    public final FrameLayout mainBanner;
    protected LiveData<Boolean> mUiState;

    protected MainFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        // Both containers are found once and fixed for the binding's life.
        this.mainAgentweb = root.findViewById(R.id.main_agentweb);
        this.mainBanner = root.findViewById(R.id.main_banner);
    }

    public LiveData<Boolean> getUiState() {
        return mUiState;
    }

    /**
     * Abstract: the implementation stores mUiState, which getUiState then returns.
     */
    public abstract void setUiState(LiveData<Boolean> uiState);
}
