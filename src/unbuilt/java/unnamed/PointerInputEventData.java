/*
 * An immutable value describing one pointer at one input event: id, uptime, screen and local
 * positions, down state, pressure, device type, history, scroll delta and original position.
 * equals compares every field, hashCode combines them in the same order with multiplier 31, and
 * toString prints each field, naming the type as a device. Positions and deltas are packed into
 * longs and go through Offsets helpers for comparison, hashing and text.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class PointerInputEventData {
    public final boolean down;

    /**
     * Earlier samples for this pointer; equality compares the list element by element through its
     * equals.
     */
    public final List<HistoricalPoint> historical;

    public final long id;
    public final boolean issuesEnterExit;
    public final long originalEventPosition;

    public final long position;

    public final long positionOnScreen;
    public final float pressure;

    public final long scrollDelta;
    /**
     * Device type code: 1 Touch, 2 Mouse, 3 Stylus, 4 Eraser; any other value prints as Unknown.
     */
    public final int type;

    public final long uptime;

    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean issuesEnterExit, ArrayList historical, long scrollDelta, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.issuesEnterExit = issuesEnterExit;
        // The list is stored by reference, not copied.
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = originalEventPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData pointerInputEventData = (PointerInputEventData) obj;
        // Fields are checked one by one, and the first difference returns false.
        if (!PointerIds.areEqual(this.id, pointerInputEventData.id)) {
            return false;
        }
        if (this.uptime != pointerInputEventData.uptime || !Offsets.areEqual(this.positionOnScreen, pointerInputEventData.positionOnScreen) || !Offsets.areEqual(this.position, pointerInputEventData.position) || this.down != pointerInputEventData.down) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike ==.
        if (Float.compare(this.pressure, pointerInputEventData.pressure) != 0) {
            return false;
        }
        if (PointerKinds.areEqual(this.type, pointerInputEventData.type) && this.issuesEnterExit == pointerInputEventData.issuesEnterExit && Intrinsics.areEqual(this.historical, pointerInputEventData.historical)) {
            return Offsets.areEqual(this.scrollDelta, pointerInputEventData.scrollDelta) && Offsets.areEqual(this.originalEventPosition, pointerInputEventData.originalEventPosition);
        }
        return false;
    }

    public final int hashCode() {
        long id = this.id;
        long uptime = this.uptime;
        // Each long is folded to an int by XOR of its two halves, as Long.hashCode does; for
        // example, id 1 folds to 1.
        int result = (Offsets.hash(this.positionOnScreen) + ((int) (id ^ id >>> 32) * 31 + (int) (uptime ^ uptime >>> 32)) * 31) * 31;
        // Booleans hash to 1231 or 1237, the same values Boolean.hashCode uses.
        int result2 = ((Offsets.hash(this.position) + result) * 31 + (this.down ? 1231 : 1237)) * 31;
        int result3 = ((FloatHashing.combine(this.pressure, result2, 31) + this.type) * 31 + (this.issuesEnterExit ? 1231 : 1237)) * 31;
        int result4 = ObjectHashing.combine(this.historical, result3, 31);
        int result5 = (Offsets.hash(this.scrollDelta) + result4) * 31;
        return Offsets.hash(this.originalEventPosition) + result5;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PointerInputEventData(id=");
        sb.append((Object) PointerIds.asString(this.id));
        sb.append(", uptime=");
        sb.append(this.uptime);
        sb.append(", positionOnScreen=");
        sb.append((Object) Offsets.asString(this.positionOnScreen));
        sb.append(", position=");
        sb.append((Object) Offsets.asString(this.position));
        sb.append(", down=");
        sb.append(this.down);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", type=");
        int i = this.type;
        // For type 3 the nested conditional yields "Stylus"; 0 or 5 yield "Unknown".
        sb.append((Object) (i != 1 ? i != 2 ? i != 3 ? i != 4 ? "Unknown" : "Eraser" : "Stylus" : "Mouse" : "Touch"));
        sb.append(", issuesEnterExit=");
        sb.append(this.issuesEnterExit);
        sb.append(", historical=");
        sb.append(this.historical);
        sb.append(", scrollDelta=");
        sb.append((Object) Offsets.asString(this.scrollDelta));
        sb.append(", originalEventPosition=");
        sb.append((Object) Offsets.asString(this.originalEventPosition));
        sb.append(')');
        return sb.toString();
    }

    /**
     * The no-argument constructor always throws NullPointerException through throw null, so
     * instances come only from the full constructor.
     */
    public PointerInputEventData() {
        throw null;
    }
}
