/*
 * Per-view-model-scope component that maps the MainViewModel class to a provider that builds it,
 * for Hilt's view-model factory to look up. The provider is made once per component and is given
 * this component, through which it reaches the singleton component's context and Gson.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.dalronex.usmartgo.ui.main.MainViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl implements ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;
    public MainViewModelProvider mainViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.mainViewModelProvider = new MainViewModelProvider(singletonComponent, this);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return Collections.singletonMap(MainViewModel.class, (Provider) mainViewModelProvider);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here uses assisted injection, so the assisted map is empty.
        return Collections.emptyMap();
    }

}
