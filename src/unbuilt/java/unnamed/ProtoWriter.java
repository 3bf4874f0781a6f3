/*
 * Writes protocol buffer fields, by field number, onto a CodedOutputStream, with each method
 * choosing the wire encoding for one field type. The constructor rejects a null stream and stores
 * itself as the stream's wrapper. writeGroup hands that wrapper to the schema, so nested fields go
 * through this same writer.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public final class ProtoWriter {
    public final CodedOutputStream output;

    public ProtoWriter(CodedOutputStream output) {
        Charset charset = ProtoUtil.UTF_8;
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.output = output;
        // Must be set before writeGroup runs, because a group's fields are written through
        // output.wrapper.
        output.wrapper = this;
    }

    // zigzag-encoded 64-bit value
    public final void writeSInt64(int i, long j) throws IOException {
        // (j >> 63) is all ones for negatives, so -1 maps to 1, 1 maps to 2 and -2 maps to 3. This
        // keeps small magnitudes short as unsigned varints.
        this.output.writeUInt64(i, (j >> 63) ^ (j << 1));
    }

    /**
     * Here the value comes first and the field number second, unlike the other methods. The
     * float's raw bit pattern is written as a fixed 32-bit field.
     */
    public final void writeFloat(float f, int i) throws IOException {
        CodedOutputStream codedOutputStream = this.output;
        codedOutputStream.getClass();
        codedOutputStream.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    public final void writeFixed32(int i, int i2) throws IOException {
        this.output.writeFixed32(i, i2);
    }

    public final void writeInt64(int i, long j) throws IOException {
        this.output.writeUInt64(i, j);
    }

    public final void writeObject(int i, Object obj) throws IOException {
        // ByteStringHelper values are written as raw message-set extensions. Anything else is cast
        // to ProtoMessage, so other types throw ClassCastException.
        boolean z = obj instanceof ByteStringHelper;
        CodedOutputStream codedOutputStream = this.output;
        if (z) {
            codedOutputStream.writeRawMessageSetExtension(i, (ByteStringHelper) obj);
        } else {
            codedOutputStream.writeMessageSetExtension(i, (ProtoMessage) obj);
        }
    }

    public final void writeInt32(int i, int i2) throws IOException {
        this.output.writeInt32(i, i2);
    }

    public final void writeDouble(int i, double d) throws IOException {
        CodedOutputStream codedOutputStream = this.output;
        codedOutputStream.getClass();
        // Raw long bits preserve the exact double, including NaN bit patterns.
        codedOutputStream.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public final void writeFixed64(int i, long j) throws IOException {
        this.output.writeFixed64(i, j);
    }

    /**
     * Enum numbers use the same int32 encoding as writeInt32.
     */
    public final void writeEnum(int i, int i2) throws IOException {
        this.output.writeInt32(i, i2);
    }

    public final void writeGroup(int i, MessageSchema messageSchema, Object obj) throws IOException {
        ProtoMessage protoMessage = (ProtoMessage) obj;
        CodedOutputStream codedOutputStream = this.output;
        // Writes a start-group tag (wire type 3), then the schema's fields, then an end-group tag
        // (wire type 4) with the same field number. A reader finds where the group ends only from
        // that closing tag.
        codedOutputStream.writeTag(i, 3);
        messageSchema.writeTo(protoMessage, codedOutputStream.wrapper);
        codedOutputStream.writeTag(i, 4);
    }

    public final void writeUInt32(int i, int i2) throws IOException {
        this.output.writeUInt32(i, i2);
    }

    // zigzag-encoded 32-bit value
    public final void writeSInt32(int i, int i2) throws IOException {
        // For example, i2 = -1 gives (-1) ^ (-2) = 1, and i2 = 1 gives 0 ^ 2 = 2.
        this.output.writeUInt32(i, (i2 >> 31) ^ (i2 << 1));
    }

    public final void writeUInt64(int i, long j) throws IOException {
        this.output.writeUInt64(i, j);
    }

    /**
     * Signed and unsigned fixed 64-bit values share the same eight-byte layout, so this reuses
     * writeFixed64.
     */
    public final void writeSFixed64(int i, long j) throws IOException {
        this.output.writeFixed64(i, j);
    }

    public final void writeBool(int i, boolean z) throws IOException {
        this.output.writeBool(i, z);
    }

    public final void writeBytes(int i, ByteStringHelper byteStringHelper) throws IOException {
        this.output.writeBytes(i, byteStringHelper);
    }

    public final void writeUInt32Field(int i, int i2) throws IOException {
        this.output.writeInt32(i, i2);
    }

    public final void writeMessage(int i, MessageSchema messageSchema, Object obj) throws IOException {
        this.output.writeMessage(i, (ProtoMessage) obj, messageSchema);
    }
}
