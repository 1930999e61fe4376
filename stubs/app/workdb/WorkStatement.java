// Stand-in for WorkManager's shared statement that deletes the SystemIdInfo row of a work spec id (bound at 1).
package app.workdb;

import androidx.room.SharedSQLiteStatement;

import app.persistence.Database;
import app.tagged.TaggedHolder;

public final class WorkStatement extends SharedSQLiteStatement {
    /** dao and kind are the merged class's outer DAO and tag; the statement needs only the database. */
    public WorkStatement(TaggedHolder dao, Database database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
