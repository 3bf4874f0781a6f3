/*
 * Static protobuf-lite helpers: a shared empty byte array, a UTF-8 charset, a 64-to-32-bit hash
 * and a same-type message merge, plus small interfaces for flags, numbered enums and lists.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoUtil {
    public static final byte[] EMPTY_BYTES;
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    static {
        Charset.forName("ISO-8859-1");
        byte[] bytes = new byte[0];
        EMPTY_BYTES = bytes;
        ByteBuffer.wrap(bytes);
        CodedInputs.newInstance(bytes, 0, 0, false);
    }

    /**
     * Folds a long into an int by XOR-ing its high and low 32 bits. For 0x100000001L both halves
     * are 1, giving 0; for -1L both halves are all ones, also giving 0.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static GeneratedMessageLite mergeFrom(Object receiver, Object other) {
        GeneratedMessageLite.Builder builder = ((MessageLite) receiver).toBuilder();
        MessageLite message = (MessageLite) other;
        if (!builder.defaultInstance.getClass().isInstance(message)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        GeneratedMessageLite source = (GeneratedMessageLite) message;
        // copyOnWrite runs before the merge so that the builder writes into its own instance
        // rather than into the receiver's.
        builder.copyOnWrite();
        GeneratedMessageLite.Builder.mergeFromInstance(builder.instance, source);
        // buildPartial returns the merged message without checking that required fields are set.
        return builder.buildPartial();
    }

    public interface BooleanFlag {
        boolean isSet();
    }

    public interface NumberedEnum {
        int getNumber();
    }

    public interface ProtobufList<E> extends List<E>, RandomAccess {
        void makeImmutable();

        boolean isMutable();

        ProtobufList<E> mutableCopyWithCapacity(int capacity);
    }
}
