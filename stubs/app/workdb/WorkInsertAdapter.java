// Stand-in for WorkManager's SystemIdInfo insertion adapter: writes one SystemIdInfo row, replacing the old one.
package app.workdb;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.persistence.Database;
import app.tagged.TaggedHolder;

public final class WorkInsertAdapter extends EntityInsertionAdapter<SystemIdRecord> {
    /** dao and kind are the merged class's outer DAO and tag; the adapter needs only the database. */
    public WorkInsertAdapter(TaggedHolder dao, Database database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, SystemIdRecord record) {
        if (record.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, record.workSpecId);
        }
        statement.bindLong(2, record.systemId);
    }
}
