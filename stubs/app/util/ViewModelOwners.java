// Stand-in for outlined library helpers: Room's CursorUtil column lookup, a state check and CameraX's direct executor.
package app.util;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import app.measurement.fcm.DirectExecutor;

public final class ViewModelOwners {
    private ViewModelOwners() {
    }

    /** Index of column name; throws IllegalArgumentException when the cursor has no such column. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Throws IllegalStateException(message) when state is false. */
    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }

    /** Runs each task at once on the calling thread. */
    public static DirectExecutor directExecutor() {
        return DirectExecutor.instance;
    }
}
