/*
 * Holds a message's default instance, its info string and its objects array, and decodes an
 * integer of flags from the leading chars of info at construction. Bit 0 of those flags selects
 * PROTO2 over PROTO3, and bit 1 reports message-set wire format.
 */
package unnamed;

public final class ProtoMessageInfo implements DataSource2 {
    public final int flags;
    public final LiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public ProtoMessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Flags are packed into leading chars, 13 bits per char while the char is >= 0xD800.
        char first = info.charAt(0);
        if (first >= '\ud800') {
            int value = first & 8191;
            int shift = 13;
            int index = 1;
            char next;
            while ((next = info.charAt(index++)) >= '\ud800') {
                value |= (next & 8191) << shift;
                shift += 13;
            }
            // The terminating char is added unmasked; for example, 0xE001 then 0x0002 give 1 | 2
            // << 13 = 16385.
            flags = value | next << shift;
        } else {
            flags = first;
        }
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        if ((flags & 2) == 2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final SyntaxVersion getSyntax() {
        return (flags & 1) == 1 ? SyntaxVersion.PROTO2 : SyntaxVersion.PROTO3;
    }

    @Override
    public final LiteMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final String getInfo() {
        return info;
    }

    public final Object[] getObjects() {
        // The stored array itself is returned, so callers share it.
        return objects;
    }
}
