// Stand-in for Firebase's ComponentFactory: creates a component's instance from the container.
package components;

import androidx.appcompat.widget.t3_2;

public interface InstanceFactory {
    Object create(t3_2 container);
}
