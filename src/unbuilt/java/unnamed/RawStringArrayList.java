/*
 * A mutable string list whose backing ArrayList may hold each element as a String, a ByteStrings
 * or a byte array, and decodes it to a String only when read. Each mutator first calls
 * ensureMutable, so a frozen list rejects changes. get decodes bytes as UTF-8 and caches the
 * String in the slot only when the validity check passes; otherwise the raw form stays in place
 * for getRaw. makeImmutable and getUnmodifiableView give read-only access without copying any
 * elements.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class RawStringArrayList extends MutabilityCheckedList implements RawStringList, RandomAccess {
    /**
     * Holds untyped elements, and get, remove and set branch on which of the three forms each one
     * has.
     */
    public final ArrayList list;

    static {
        new RawStringArrayList(10).mutable = false;
    }

    public RawStringArrayList(int capacity) {
        this(new ArrayList(capacity));
    }

    @Override
    public final void add(int position, Object obj) {
        // The cast makes adding a non-String throw ClassCastException before the list is touched;
        // byte forms enter only through addByteString.
        String str = (String) obj;
        ensureMutable();
        this.list.add(position, str);
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends at the end by delegating to the positional addAll, which performs the mutability
        // check.
        return addAll(this.list.size(), collection);
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        modCount++;
    }

    @Override
    public final Object get(int position) {
        ArrayList arrayList = this.list;
        Object instance = arrayList.get(position);
        String str;
        if (instance instanceof String) {
            str = (String) instance;
        } else if (instance instanceof ByteStrings) {
            ByteStrings byteStrings = (ByteStrings) instance;
            str = byteStrings.toStringUtf8();
            // Cache the decoded string only when the bytes are valid UTF-8
            if (byteStrings.isValidUtf8()) {
                arrayList.set(position, str);
            }
        } else {
            // Any element that is neither a String nor a ByteStrings is cast to a byte array.
            byte[] bArr = (byte[]) instance;
            str = new String(bArr, ProtoSupport.UTF_8);
            Utf8Validation.Validator validator = Utf8Validation.validator;
            // Only a zero result from the validator lets the decoded String replace the bytes;
            // otherwise every later get decodes the bytes again.
            if (Utf8Validation.validator.partialIsValidUtf8(0, bArr, 0, bArr.length) == 0) {
                arrayList.set(position, str);
            }
        }
        return str;
    }

    @Override
    public final void addByteString(ByteStrings byteStrings) {
        ensureMutable();
        this.list.add(byteStrings);
        modCount++;
    }

    @Override
    public final ProtoSupport.CopyableList mutableCopyWithCapacity(int capacity) {
        ArrayList arrayList = this.list;
        // The copy cannot be smaller than the current size: for example, capacity 3 with 5
        // elements throws IllegalArgumentException.
        if (capacity < arrayList.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList2 = new ArrayList(capacity);
        // Elements are copied as they are stored, so ByteStrings and byte arrays stay undecoded in
        // the new list.
        arrayList2.addAll(arrayList);
        return new RawStringArrayList(arrayList2);
    }

    @Override
    public final Object getRaw(int index) {
        return this.list.get(index);
    }

    @Override
    public final RawStringList makeImmutable() {
        // A list that is still mutable is wrapped in a read-only view over itself, and a frozen
        // one is returned as it is.
        return this.mutable ? new UnmodifiableRawStringList(this) : this;
    }

    @Override
    public final Object remove(int position) {
        ensureMutable();
        Object remove = this.list.remove(position);
        modCount++;
        // The removed element is returned as a String whatever form it was stored in, with bytes
        // decoded as UTF-8.
        if (remove instanceof String) {
            return (String) remove;
        }
        if (remove instanceof ByteStrings) {
            return ((ByteStrings) remove).toStringUtf8();
        }
        return new String((byte[]) remove, ProtoSupport.UTF_8);
    }

    @Override
    public final Object set(int index, Object obj) {
        String str = (String) obj;
        ensureMutable();
        // The previous value is converted the same way remove converts it. modCount is left
        // unchanged because the size stays the same.
        Object obj2 = this.list.set(index, str);
        if (obj2 instanceof String) {
            return (String) obj2;
        }
        if (obj2 instanceof ByteStrings) {
            return ((ByteStrings) obj2).toStringUtf8();
        }
        return new String((byte[]) obj2, ProtoSupport.UTF_8);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final List<?> getUnmodifiableView() {
        // The view exposes the stored raw elements, not decoded strings.
        return Collections.unmodifiableList(this.list);
    }

    public RawStringArrayList(ArrayList<Object> base) {
        this.list = base;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        // Another RawStringList is read through its raw view, so its byte elements are copied
        // across without being decoded first.
        if (collection instanceof RawStringList) {
            collection = ((RawStringList) collection).getUnmodifiableView();
        }
        boolean addAll = this.list.addAll(i, collection);
        modCount++;
        return addAll;
    }
}
