/*
 * Immutable bundle of database build settings, filled once by the constructor; its only logic is
 * isMigrationRequired, which gives true or false for a version step from its flags and the set of
 * excluded start versions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class RoomDatabaseConfig {
    public final Context context;
    public final String name;
    public final OpenHelper.Factory openHelperFactory;
    public final RoomDatabase.MigrationContainer migrationContainer;
    public final List<RoomDatabase.ulov> migrations;
    public final RoomDatabase.vdb callback;
    public final Executor queryExecutor;
    public final Executor transactionExecutor;
    public final Intent intent;
    public final boolean multiInstance;
    public final boolean requireMigration;
    /**
     * May be null, in which case isMigrationRequired treats no start version as excluded.
     */
    public final Set<Integer> migrationNotRequiredFrom;
    public final List<Object> typeConverters;
    public final List<Object> autoMigrationSpecs;
    public final boolean hasIntent;

    /**
     * Returns true only when multiInstance is set, the downgrade guard does not apply, and start
     * is absent from migrationNotRequiredFrom; start 3, end 2 with requireMigration gives false,
     * while start 1, end 2 with multiInstance and a set holding only 4 gives true.
     */
    public final boolean isMigrationRequired(final int start, final int end) {
        boolean b = false;
        if (start > end && this.requireMigration) {
            return false;
        }
        if (this.multiInstance) {
            final Set<Integer> migrationNotRequiredFrom = this.migrationNotRequiredFrom;
            if (migrationNotRequiredFrom == null || !migrationNotRequiredFrom.contains(start)) {
                b = true;
            }
        }
        return b;
    }

    /**
     * context, migrationContainer, typeConverters and autoMigrationSpecs must be non-null or
     * checkNotNullParameter throws; the other reference arguments are not checked.
     */
    public RoomDatabaseConfig(final Context context, final String name,
            final OpenHelper.Factory openHelperFactory,
            final RoomDatabase.MigrationContainer migrationContainer,
            final ArrayList migrations, final RoomDatabase.vdb callback,
            final Executor queryExecutor, final Executor transactionExecutor,
            final Intent intent, final boolean multiInstance,
            final boolean requireMigration, final LinkedHashSet migrationNotRequiredFrom,
            final ArrayList typeConverters, final ArrayList autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(context,
                "context");
        Intrinsics.checkNotNullParameter(
                migrationContainer,
                "migrationContainer");
        Intrinsics.checkNotNullParameter(typeConverters,
                "typeConverters");
        Intrinsics.checkNotNullParameter(autoMigrationSpecs,
                "autoMigrationSpecs");
        this.context = context;
        this.name = name;
        this.openHelperFactory = openHelperFactory;
        this.migrationContainer = migrationContainer;
        this.migrations = migrations;
        this.callback = callback;
        this.queryExecutor = queryExecutor;
        this.transactionExecutor = transactionExecutor;
        this.intent = intent;
        this.multiInstance = multiInstance;
        this.requireMigration = requireMigration;
        this.migrationNotRequiredFrom = migrationNotRequiredFrom;
        this.typeConverters = typeConverters;
        this.autoMigrationSpecs = autoMigrationSpecs;
        // Computed once here, so hasIntent stays true for the object's whole life exactly when an
        // intent was supplied.
        this.hasIntent = intent != null;
    }
}
