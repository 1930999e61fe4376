// Stand-in for Play services' GoogleApiManager: one per process; its handler (m) receives API calls
// as message 4, and i counts the manager's sessions. Play services is not present here, so each
// call's task fails with API_NOT_CONNECTED.
package o4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicInteger;

public final class e_2 implements Handler.Callback {
    private static e_2 instance;

    public final AtomicInteger i = new AtomicInteger(1);
    public final Handler m;

    private e_2() {
        this.m = new Handler(Looper.getMainLooper(), this);
    }

    /** The process-wide manager, created on first use. */
    public static synchronized e_2 a() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what != 4) {
            return false;
        }
        ((t_2) message.obj).a.fail(new Status(CommonStatusCodes.API_NOT_CONNECTED));
        return true;
    }
}
