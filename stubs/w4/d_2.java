// Stand-in for GMS DynamiteModule.VersionPolicy under its renamed form (k = selectModule).
package w4;

import android.content.Context;

public interface d_2 {
    c_2 k(Context context, String moduleId, b_2 versions);
}
