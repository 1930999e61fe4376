// Stand-in for Firebase's ComponentRegistrarProcessor under its renamed form (a = processRegistrar).
package s6;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface e_2 {
    List<a_2<?>> a(ComponentRegistrar registrar);
}
