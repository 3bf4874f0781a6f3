/*
 * Room update adapter for EpgEntryEntity that rewrites all eight columns of the row matched by
 * both id and channelId.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.EpgEntryEntity;

public final class EpgEntryUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public String createQuery() {
        // A row matches only if both keys agree, so an entity whose id exists only under another
        // channel updates nothing.
        return "UPDATE `epg_entries` SET `id` = ?,`epgId` = ?,`title` = ?,`lang` = ?,`start` = ?,`end` = ?,`description` = ?,`channelId` = ? WHERE `id` = ? AND `channelId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        EpgEntryEntity entity = (EpgEntryEntity) obj;
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getEpgId());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getLang());
        statement.bindString(5, entity.getStart());
        statement.bindString(6, entity.getEnd());
        statement.bindString(7, entity.getDescription());
        statement.bindString(8, entity.getChannelId());
        // Slots 1 to 8 hold the new SET values. Slots 9 and 10 repeat id and channelId from the
        // same entity for the WHERE clause, so those key columns are written back unchanged.
        statement.bindString(9, entity.getId());
        statement.bindString(10, entity.getChannelId());
    }

    public EpgEntryUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
