// Stand-in for Play services' GoogleApi.Settings: b is the default, which maps a failed call's
// Status to an ApiException.
package n4;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public final class e_2 {
    /**
     * Never gives ResolvableApiException, unlike Play services.
     */
    public static final e_2 b = new e_2(ApiException::new);

    public final StatusExceptionMapper exceptionMapper;

    public e_2(StatusExceptionMapper exceptionMapper) {
        this.exceptionMapper = exceptionMapper;
    }
}
