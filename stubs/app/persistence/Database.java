// Stand-in for Room's RoomDatabase under the name WorkManager's DAO code uses; all members are Room's own.
package app.persistence;

import androidx.room.RoomDatabase;

public abstract class Database extends RoomDatabase {
}
