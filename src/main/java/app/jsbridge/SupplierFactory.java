/*
 * A Kotlin no-argument function that builds a new object on every invoke. Kind 0 returns an empty
 * LinkedHashMap, which keeps insertion order, and any other kind returns a new PushManager.
 */
package app.jsbridge;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SupplierFactory extends Lambda implements Function0 {
    public static final SupplierFactory mapSupplier = new SupplierFactory(0);
    public static final SupplierFactory scanSupplier = new SupplierFactory(1);
    public final int kind;

    public SupplierFactory(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LinkedHashMap();
            default:
                return new app.push.PushManager();
        }
    }
}
