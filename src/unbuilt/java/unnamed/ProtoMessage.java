/*
 * Describes a serializable message: writing to a CodedOutputStream, reporting its serialized size,
 * giving a byte-string form, and producing builders from itself or empty. Builder is a cloneable
 * MessageLiteOrBuilder.
 */
package unnamed;

import java.io.IOException;

public interface ProtoMessage extends MessageLiteOrBuilder {

    void writeTo(CodedOutputStream output) throws IOException;

    int getSerializedSize();

    ByteStringHelper.Bytes toByteString();

    MessageBase.Builder toBuilder();

    MessageBase.Builder newBuilderForType();

    interface Builder extends MessageLiteOrBuilder, Cloneable {
    }
}
