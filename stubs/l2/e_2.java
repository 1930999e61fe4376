// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper under its renamed form: keeps what it was configured with.
// The real class is Kotlin-internal in sqlite-framework 2.3.0, so CallNotifier (Kotlin) can't construct it.
package l2;

import android.content.Context;

import androidx.appcompat.widget.w_2;

public final class e_2 implements k2.d_2 {
    public final Context context;
    public final String name;
    public final w_2 callback;
    public final boolean useNoBackupDirectory;

    public e_2(Context context, String name, w_2 callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
