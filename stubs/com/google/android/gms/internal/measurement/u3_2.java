// Stand-in for Firebase's ComponentFactory (renamed): the same factory as components.InstanceFactory
// (create builds a component from the container).
package com.google.android.gms.internal.measurement;

import components.InstanceFactory;

public interface u3_2 extends InstanceFactory {
}
