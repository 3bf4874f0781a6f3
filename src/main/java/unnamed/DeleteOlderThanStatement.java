/*
 * Shared Room statement that deletes every epg_entries row whose end value is less than the one
 * bound parameter.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class DeleteOlderThanStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM epg_entries WHERE end < ?";
    }

    public DeleteOlderThanStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
