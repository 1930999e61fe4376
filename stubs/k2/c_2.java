// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory under its renamed form (n = create); it takes the real
// SupportSQLiteOpenHelper.Configuration.
package k2;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface c_2 {
    d_2 n(SupportSQLiteOpenHelper.Configuration config);
}
