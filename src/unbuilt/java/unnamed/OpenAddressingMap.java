package unnamed;

/**
 * Open-addressing map from int keys to values. Each slot has one control byte;
 * probing reads the control bytes in groups of eight.
 */
public final class OpenAddressingMap<V> extends AbstractHashMap<V> {

    /** Insertions remaining before the table must grow. */
    public int growthLeft;

    public OpenAddressingMap(int expected) {
        super();
        // Only negative values are rejected; zero passes.
        if (expected < 0) {
            throw new IllegalArgumentException(
                    (new StringBuilder("Capacity must be a positive value.")).toString());
        }
        this.allocate(MapCapacities.tableSize(expected));
    }

    /** Allocates empty storage for [capacity] slots and writes the end sentinel. */
    public final void allocate(int capacity) {
        // Zero stays zero; any other request gets at least 7 slots. capacity is later used as an
        // index mask.
        int newCap = capacity > 0 ? Math.max(7, MapCapacities.groupCapacity(capacity)) : 0;
        this.capacity = newCap;
        // Holds a byte per slot, the sentinel byte and an 8-byte tail for group reads, rounded to
        // whole longs. For example, newCap 7 gives (22 & ~7) >> 3 = 2 longs, 16 bytes.
        this.control = newCap == 0
                ? MapCapacities.EMPTY_CONTROL
                : new long[((newCap + 15) & ~7) >> 3];
        if (newCap != 0) {
            VelocityTrackerUtil.fill(this.control);
        }
        long[] c = this.control;
        int last = newCap;
        // The byte at index newCap is set to 0xFF as the end sentinel. For newCap 7 that is bits
        // 56 to 63 of c[0].
        int bitpos = (last & 7) << 3;
        long sentinel = 255L << bitpos;
        c[last >> 3] = (c[last >> 3] & ~sentinel) | sentinel;
        // size is left unchanged, so during rehash the budget already counts the entries about to
        // be re-inserted.
        this.growthLeft = MapCapacities.maxLoad(this.capacity) - this.size;
        this.hashes = new int[newCap];
        this.values = new Object[newCap];
    }

    /**
     * Returns the first free slot in the probe sequence that starts at [hash].
     */
    public final int findSlot(int hash) {
        int index = hash & this.capacity;
        int group = 0;
        while (true) {
            // read the 8 control bytes starting at index
            long[] c = this.control;
            int b = index >> 3;
            int shift = (index & 7) << 3;
            long nextAnd = c[b] >>> shift;
            // Reads 8 bytes starting at any index, joining two longs when unaligned. The tail
            // bytes make c[b + 1] exist.
            long lo = shift == 0 ? nextAnd : nextAnd | (c[b + 1] << (64 - shift));
            // Keeps bytes whose top bit is set and lowest bit clear, for example 0x80 or 0xFE.
            // Full slots (below 0x80) and the 0xFF sentinel are excluded.
            long mask = lo & ~lo << 7 & 0x8080808080808080L;

            if (mask != 0) {
                // Byte offset of the first free slot in the group.
                int bitsToOffset = Long.numberOfTrailingZeros(mask) >> 3;
                return (index + bitsToOffset) & this.capacity;
            }
            group += 8;
            // Step grows by 8 each round (8, 16, 24 and so on). The only exit is a free slot, so
            // the table must always keep one.
            index = (index + group) & this.capacity;
        }
    }

    /**
     * Allocates fresh (control, hashes, values) arrays for [newCapacity] and
     * re-inserts every full slot from the old arrays.
     */
    public final void rehash(int newCapacity) {
        long[] oldCtrl = this.control;
        int[] oldHashes = this.hashes;
        Object[] oldValues = this.values;
        int oldCap = this.capacity;
        this.allocate(newCapacity);
        int[] newHash = this.hashes;
        Object[] newVal = this.values;

        for (int i = 0; i < oldCap; i++) {
            long c = oldCtrl[i >> 3];
            int bitShift = (i & 7) << 3;
            long v = c >> bitShift;
            // Bytes below 128 mark full slots.
            if ((v & 255L) < 128L) {
                int hash = oldHashes[i];
                // Scrambles the stored hash. The bits above 7 choose the start slot, and the low 7
                // bits become the control tag, which is always below 128 and so reads as full.
                int mixed = hash * 0xcc9e2d51;
                int mixed2 = mixed ^ mixed << 16;
                int index = this.findSlot(mixed2 >>> 7);
                long tag = mixed2 & 0x7f;
                long[] c2 = this.control;
                int bitShift2 = (index & 7) << 3;
                long highBitMask2 = tag << bitShift2;
                c2[index >> 3] = (c2[index >> 3] & ~(255L << bitShift2)) | highBitMask2;
                // Copies the tag into the tail so unaligned reads past the end wrap. With capacity
                // 15, slot 2 mirrors to byte 18. Slots 7 and up map to themselves.
                int mirrorIndex = ((index - 7) & this.capacity) + (this.capacity & 7);
                long[] c3 = this.control;
                int bitShift3 = (mirrorIndex & 7) << 3;
                long highBitMask3 = tag << bitShift3;
                c3[mirrorIndex >> 3] = (c3[mirrorIndex >> 3] & ~(255L << bitShift3)) | highBitMask3;
                // Stores the unscrambled hash, so later rehashes scramble it again from the same
                // value.
                newHash[index] = hash;
                newVal[index] = oldValues[i];
            }
        }
        // growthLeft already set by allocate().
    }
}
