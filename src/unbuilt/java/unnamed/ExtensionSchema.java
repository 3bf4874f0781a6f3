/*
 * Handles extensions for MessageBuilderLite messages. It reads the extension set held on an
 * ExtendableMessage, freezes that set, looks extensions up in a registry by message and index, and
 * hands out a writable set. makeImmutable and getMutableExtensions share the set's immutable flag:
 * after a set is frozen, the next mutable request swaps in a clone, so writes land on the copy and
 * the frozen set is left unchanged.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class ExtensionSchema extends ExtensionSchemaBase<MessageBuilderLite.Descriptor> {
    @Override
    public final Object readExtension(Object o) throws IOException {
        MessageBuilderLite.Extension extension = (MessageBuilderLite.Extension) o;
        throw null;
    }

    @Override
    public final void writeExtension(Map.Entry entry) throws IOException {
        ((MessageBuilderLite.Descriptor) entry.getKey()).getClass();
        throw null;
    }

    @Override
    public final void readLengthPrefixedExtension(Object o) throws IOException {
        MessageBuilderLite.Extension extension = (MessageBuilderLite.Extension) o;
        throw null;
    }

    @Override
    public final ExtensionFields<MessageBuilderLite.Descriptor> getExtensions(Object o) {
        // The cast is unchecked, so a message that is not an ExtendableMessage throws
        // ClassCastException.
        return ((MessageBuilderLite.ExtendableMessage) o).extensions;
    }

    @Override
    public final void makeImmutable(Object o) {
        ExtensionFields extensions = ((MessageBuilderLite.ExtendableMessage) o).extensions;
        // The flag check turns a second call into a no-op. The fields are frozen before the flag
        // is set.
        if (!extensions.immutable) {
            extensions.fields.makeImmutable();
            extensions.immutable = true;
        }
    }

    @Override
    public final boolean hasExtensions(ProtoMessage message) {
        // Only messages of the extendable type are treated as holding extensions.
        return message instanceof MessageBuilderLite.ExtendableMessage;
    }

    @Override
    public final void readMessageSetExtension(Object o) throws IOException {
        MessageBuilderLite.Extension extension = (MessageBuilderLite.Extension) o;
        throw null;
    }

    /**
     * Checks only that the entry key is a non-null Descriptor; a null key or a wrong type throws.
     */
    @Override
    public final void checkEntryKey(Map.Entry entry) {
        ((MessageBuilderLite.Descriptor) entry.getKey()).getClass();
    }

    @Override
    public final MessageBuilderLite.Extension findExtension(ExtensionRegistry registry, ProtoMessage message, int index) {
        // getClass works as a null check here: a null registry throws NullPointerException before
        // the lookup.
        registry.getClass();
        // The key pairs the containing message with the index, and the registry's map is searched
        // with it.
        ExtensionRegistry.Key key = new ExtensionRegistry.Key(message, index);
        return registry.extensionsByKey.get(key);
    }

    @Override
    public final ExtensionFields<MessageBuilderLite.Descriptor> getMutableExtensions(Object o) {
        MessageBuilderLite.ExtendableMessage message = (MessageBuilderLite.ExtendableMessage) o;
        ExtensionFields extensions = message.extensions;
        // Copy on write when the shared set is already immutable.
        if (extensions.immutable) {
            // The message now holds the clone, so this call and later ones return the copy rather
            // than the frozen set.
            message.extensions = extensions.clone();
        }
        return message.extensions;
    }
}
