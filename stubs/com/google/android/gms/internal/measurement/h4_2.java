// Stand-in for the measurement SDK's immutable list: its size is the field d.
package com.google.android.gms.internal.measurement;

import java.util.AbstractList;

public final class h4_2 extends AbstractList<Object> {
    private final Object[] items;
    public final int d;

    public h4_2(Object... items) {
        this.items = items.clone();
        this.d = this.items.length;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= this.d) {
            throw new IndexOutOfBoundsException("Index: " + index + ", size: " + this.d);
        }
        return this.items[index];
    }

    @Override
    public int size() {
        return this.d;
    }
}
