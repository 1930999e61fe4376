package app.di;

import component.ComponentMarker;
import service.ServiceComponent;

/**
 * Service-scoped component; services only see application-wide bindings.
 */
public final class ServiceComponentImpl implements ServiceComponent, ComponentMarker {
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

}
