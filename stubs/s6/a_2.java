// Stand-in for Firebase's Component under its renamed form: a name, b provided interfaces, c dependencies, d instantiation, e type, f factory, g published events.
// Kept: the real Component's constructor and fields are private in firebase-components 18.0.0, so WifiConnector.a can't
// rebuild one field by field (and ComponentRegistrarProcessor and the factory wrapper k7.d_2 stay with it).
package s6;

import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class a_2<T> {
    public final String a;
    public final Set b;
    public final Set c;
    public final int d;
    public final int e;
    public final ComponentFactory<T> f;
    public final Set g;

    /**
     * Sets are kept as given; Firebase's Component makes them unmodifiable.
     */
    public a_2(String name, Set providedInterfaces, Set dependencies, int instantiation, int type,
            ComponentFactory<T> factory, Set publishedEvents) {
        this.a = name;
        this.b = providedInterfaces;
        this.c = dependencies;
        this.d = instantiation;
        this.e = type;
        this.f = factory;
        this.g = publishedEvents;
    }
}
