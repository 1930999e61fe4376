// Stand-in for the factory wrapper Firebase's component monitor puts around a named component (R8 lambda): it creates through the component's own factory.
package k7;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class d_2 implements ComponentFactory<Object> {
    public final int kind;
    public final s6.a_2<?> component;
    public final String name;

    public d_2(int kind, s6.a_2<?> component, String name) {
        this.kind = kind;
        this.component = component;
        this.name = name;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Opens no trace section, unlike Firebase's component monitor.
        return component.f.create(container);
    }
}
