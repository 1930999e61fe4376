// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory under its renamed form (n = create).
package k2;

public interface c_2 {
    d_2 n(b_2 config);
}
