// Stand-in for Play services' GoogleApi: a client of one API whose calls go to the process-wide
// API manager (h); g maps a failed call's Status to the exception its task fails with.
package n4;

import android.content.Context;

import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public class f {
    public final Context context;
    public final e.c_2 api;
    public final StatusExceptionMapper g;
    public final o4.e_2 h;

    public f(Context context, e.c_2 api, e_2 settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.g = settings.exceptionMapper;
        this.h = o4.e_2.a();
    }
}
