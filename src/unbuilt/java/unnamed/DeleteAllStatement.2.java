package unnamed;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        // Removes every row. This shared statement is reused across calls.
        return "DELETE FROM epg_entries";
    }

    public DeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
