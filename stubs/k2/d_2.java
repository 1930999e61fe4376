// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under its renamed form; no member is called.
package k2;

public interface d_2 {
}
