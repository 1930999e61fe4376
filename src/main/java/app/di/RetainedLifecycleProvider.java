package app.di;

import lifecycle.RetainedLifecycleHolder;
import provider.InstanceProvider;

public final class RetainedLifecycleProvider implements InstanceProvider {
    @Override
    public final Object get() {
        // Each call creates a new holder; caching happens in the caller.
        return new RetainedLifecycleHolder();
    }
}
