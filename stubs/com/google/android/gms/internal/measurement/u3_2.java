// Stand-in for Firebase's ComponentFactory (renamed): builds a component from the container.
package com.google.android.gms.internal.measurement;

import androidx.appcompat.widget.t3_2;

public interface u3_2 {
    Object create(t3_2 container);
}
