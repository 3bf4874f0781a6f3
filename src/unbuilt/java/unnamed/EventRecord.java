/*
 * Immutable value that pairs an event type with a timestamp and exposes them through the
 * Measurement getters. getDurationNanos returns the timestamp. Equality holds against any
 * Measurement with matching values.
 */
package unnamed;

public final class EventRecord extends Measurement {
   public final long eventTimestamp;
   public final int eventType;

   public EventRecord(int eventType, long eventTimestamp) {
      this.eventType = eventType;
      this.eventTimestamp = eventTimestamp;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == (Object)this) {
         return true;
      } else if (other instanceof Measurement) {
         Measurement record = (Measurement)other;
         int otherType = record.getEventType();
         // Compares the other Measurement's getDurationNanos with this timestamp, which is the
         // value this class itself reports from getDurationNanos.
         if (this.eventType == otherType && this.eventTimestamp == record.getDurationNanos()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Mixes both fields using 1000003. Type 1 gives 1000002 before the multiply, and the long's
      // high 32 bits are XORed into its low ones.
      int type = this.eventType ^ 1000003;
      long timestamp = this.eventTimestamp;
      return type * 1000003 ^ (int)(timestamp >>> 32 ^ timestamp);
   }

   @Override
   public final String toString() {
      return "EventRecord{eventType=" + this.eventType + ", eventTimestamp=" + this.eventTimestamp + "}";
   }

   @Override
   public final long getDurationNanos() {
      return this.eventTimestamp;
   }

   @Override
   public final int getEventType() {
      return this.eventType;
   }
}
