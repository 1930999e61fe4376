// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration under its renamed form: a context, b database name, c callback, d use-no-backup-directory.
package k2;

public final class b_2 {
    public final Object a;
    public final String b;
    public final Object c;
    public final boolean d;

    public b_2(Object context, String name, Object callback, boolean useNoBackupDirectory) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = useNoBackupDirectory;
    }
}
