// Stand-in for a renamed library holder: b is the card background drawable and c the card view
// (CardView's delegate); D sets the shadow padding.
package com.google.android.gms.internal.measurement;

import android.graphics.Rect;

public class j3_2 {
    public Object b;
    public Object c;
    public final Rect shadowPadding = new Rect();

    public void D(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
