// Stand-in for the SQLite open-helper callback under its renamed form: a SupportSQLiteOpenHelper.Callback with its schema version.
package androidx.appcompat.widget;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class w_2 extends SupportSQLiteOpenHelper.Callback {
    protected w_2(int version) {
        super(version);
    }
}
