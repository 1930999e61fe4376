// Stand-in for Firebase's Component: a component description holding the factory for its instance.
package components;

public final class ComponentSpec {
    public final InstanceFactory factory;

    public ComponentSpec(InstanceFactory factory) {
        this.factory = factory;
    }
}
