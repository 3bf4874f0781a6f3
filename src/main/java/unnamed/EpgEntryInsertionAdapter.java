/*
 * Room insertion adapter for EpgEntryEntity. It supplies a plain INSERT over the eight epg_entries
 * columns and binds one entity's getters to the placeholders.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallafen.iptv.core.database.entity.EpgEntryEntity;

public final class EpgEntryInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        // With no conflict clause, a duplicate key makes the insert fail, and the DAO's upsertion
        // adapter then falls back to an update.
        return "INSERT INTO `epg_entries` (`id`,`epgId`,`title`,`lang`,`start`,`end`,`description`,`channelId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        EpgEntryEntity entity = (EpgEntryEntity) obj;
        // Slots 1 to 8 follow the column order in createQuery, and every field is bound with
        // bindString, so each column is written as text.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getEpgId());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getLang());
        statement.bindString(5, entity.getStart());
        statement.bindString(6, entity.getEnd());
        statement.bindString(7, entity.getDescription());
        statement.bindString(8, entity.getChannelId());
    }

    public EpgEntryInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
