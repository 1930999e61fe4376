// Stand-in for Play services' TaskApiCall and its Builder, merged: the (int) form is the builder,
// the four-argument form the built call. a: auto-resolve missing features, c: the remote call,
// d: the features the call needs, e: the method key.
package m;

import com.google.android.gms.common.Feature;

public final class v0_2 {
    public final int kind;
    public boolean a;
    public Object c;
    public Feature[] d;
    public int e;

    public v0_2(int kind) {
        this.kind = kind;
    }

    public v0_2(v0_2 builder, Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.kind = builder.kind;
        this.c = builder.c;
        this.d = features;
        this.a = autoResolveMissingFeatures;
        this.e = methodKey;
    }
}
