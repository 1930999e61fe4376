// Stand-in for the older Hilt view model factory form that takes the Hilt view model keys as class names; it hands the work to Hilt 2.51's HiltViewModelFactory.
package lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Classes named in the key set are built through a new view model component; all others go to
 * the delegate factory.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final HiltViewModelFactory factory;

    public ViewModelFactory(Set<String> hiltViewModelKeys, ViewModelProvider.Factory delegateFactory,
                            ViewModelComponentBuilder viewModelComponentBuilder) {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (String name : hiltViewModelKeys) {
            try {
                // false: none of these view models uses assisted injection.
                keys.put(Class.forName(name), Boolean.FALSE);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        this.factory = new HiltViewModelFactory(keys, delegateFactory, viewModelComponentBuilder);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return factory.create(modelClass, extras);
    }
}
