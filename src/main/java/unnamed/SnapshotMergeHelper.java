/*
 * Static helpers that take a Compose SnapshotMutationPolicy plus previous, current and applied
 * record values; the first method forwards all four arguments unchanged to the second.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class SnapshotMergeHelper {

    public static Object mergeRecord(SnapshotMutationPolicy mutationPolicy, Object previous, Object current, Object applied) {
        return mergeRecordValue(mutationPolicy, previous, current, applied);
    }

    // Never produces a merged value.
    public static Object mergeRecordValue(SnapshotMutationPolicy mutationPolicy, Object previous, Object current, Object applied) {
        return null;
    }
}
