/*
 * Shared Room statement with no parameters that removes every row from epg_entries; callers
 * acquire it, execute it and then release it.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class EpgEntryDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM epg_entries";
    }

    public EpgEntryDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
