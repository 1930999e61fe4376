// Stand-in for Play services' AIDL proxy base: wraps a remote binder under an interface descriptor.
package y4;

import android.os.IBinder;
import android.os.IInterface;

public class a_2 implements IInterface {
    private final IBinder remote;
    protected final String descriptor;
    protected final int kind;

    protected a_2(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
