// Stand-in for Play services' task API call: the call, the task source it completes and the
// mapper that turns a failure Status into the task's exception.
package o4;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class w_2 {
    public final m.v0_2 call;
    public final TaskCompletionSource completionSource;
    public final StatusExceptionMapper exceptionMapper;

    public w_2(m.v0_2 call, TaskCompletionSource completionSource, StatusExceptionMapper exceptionMapper) {
        this.call = call;
        this.completionSource = completionSource;
        this.exceptionMapper = exceptionMapper;
    }

    /** Fails the call's task with the exception mapped from status. */
    public void fail(Status status) {
        this.completionSource.trySetException(this.exceptionMapper.getException(status));
    }
}
