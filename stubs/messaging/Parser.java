// Stand-in for Firebase messaging's RPC reply step (renamed): wraps the reply bundle in a
// completed task.
package messaging;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Parser {
    private Parser() {
    }

    public static Task<Bundle> parse(Bundle bundle) {
        return Tasks.forResult(bundle);
    }
}
