// Stand-in for Gson's ObjectConstructor under its renamed form (p = construct), as CallNotifier implements it.
package com.google.gson.internal;

public interface k_2<T> {
    T p();
}
