// Stand-in for GMS DynamiteModule.VersionPolicy.IVersions under its renamed form: i = local version of a module, q = remote version.
package w4;

import android.content.Context;

public interface b_2 {
    int i(Context context, String moduleId);

    int q(Context context, String moduleId, boolean forceStaging);
}
