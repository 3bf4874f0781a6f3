/*
 * Reads, writes, sizes, merges and compares protobuf lite messages in message-set form, where each
 * extension is stored as a group item. Field tags follow the standard layout (field number << 3 |
 * wire type), so 11 and 12 start and end an item group, 16 is the varint type id and 26 the
 * length-delimited message. Extension values go through extensionSchema, and everything it cannot
 * resolve goes to unknown fields through unknownFieldsSchema. hasExtensions is fixed once in the
 * constructor from the default instance, and the hash, size, merge and equality paths check it.
 * Two parsers exist: mergeFromBytes walks a raw byte array, and mergeFrom drives parseExtension
 * over a reader.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

/**
 * The schema is fixed at construction; the methods below keep no per-call state in fields.
 */
public final class ExtendableMessageSchema<T> implements ProtoSchema<T> {
    public final ExtensionsSchema<?> extensionSchema;
    public final ProtoMessage defaultInstance;
    public final boolean hasExtensions;
    public final UnknownFieldsSchema<?, ?> unknownFieldsSchema;

    public ExtendableMessageSchema(UnknownFieldsSchema<?, ?> unknownFieldsSchema, ExtensionsSchema<?> extensionSchema,
            ProtoMessage defaultInstance) {
        this.unknownFieldsSchema = unknownFieldsSchema;
        // Computed once, so a message type that does not support extensions never touches
        // extension fields when hashing, sizing, merging or comparing.
        this.hasExtensions = extensionSchema.supportsExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public int computeHashCode(T message) {
        // For example, an unknown-field hash of 7 and an extension hash of 2 give 7 * 53 + 2 =
        // 373.
        int hashCode = unknownFieldsSchema.getUnknownFields(message).hashCode();
        if (hasExtensions) {
            ExtensionsSchema<?> extensionSchema = this.extensionSchema;
            ExtensionFieldSet<?> extensions = extensionSchema.getExtensions(message);
            hashCode = (hashCode * 53) + extensions.fields.hashCode();
        }
        return hashCode;
    }

    @Override
    public void mergeFromBytes(T message, byte[] data, int position, int limit, ByteArrayDecoder.DecodeState state)
            throws IOException {
        GeneratedLiteMessage generatedMessage = (GeneratedLiteMessage) message;
        UnknownFields unknownFields = generatedMessage.unknownFields;
        // The shared EMPTY instance must not be written to, so the message first gets a fresh
        // UnknownFields of its own.
        if (unknownFields == UnknownFields.EMPTY) {
            unknownFields = new UnknownFields();
            generatedMessage.unknownFields = unknownFields;
        }
        GeneratedLiteMessage.Extendable extendable = (GeneratedLiteMessage.Extendable) message;
        ExtensionFieldSet extensions = extendable.extensions;
        // Immutable extensions are cloned before any field is put into them.
        if (extensions.immutable) {
            extendable.extensions = extensions.clone();
        }
        ExtensionFieldSet mutableExtensions = extendable.extensions;
        GeneratedLiteMessage.Extension extension = null;
        while (position < limit) {
            position = ByteArrayDecoder.readVarint32(data, position, state);
            int tag = state.intValue;
            ProtoMessage defaultInstance = this.defaultInstance;
            ExtensionsSchema<?> extensionSchema = this.extensionSchema;
            ExtensionLookup extensionRegistry = state.registry;
            // Any tag other than a group start is handled as a plain field: length-delimited
            // fields (wire type 2) are looked up as extensions by field number, and other wire
            // types are skipped.
            if (tag != 11) {
                if ((tag & 7) == 2) {
                    extension = extensionSchema.findExtensionByNumber(extensionRegistry, defaultInstance, tag >>> 3);
                    if (extension != null) {
                        position = ByteArrayDecoder.readMessage(
                                SchemaRegistry.INSTANCE.schemaFor(extension.defaultMessage.getClass()), data, position,
                                limit, state);
                        mutableExtensions.putField(extension.descriptor, state.objectValue);
                    } else {
                        // Length-delimited fields with no registered extension are kept as unknown
                        // fields rather than dropped.
                        position = ByteArrayDecoder.readUnknownField(tag, data, position, limit, unknownFields, state);
                    }
                    continue;
                }
                position = ByteArrayDecoder.skipField(tag, data, position, limit, state);
                continue;
            }
            // A message set item group: field 2 holds the type id, field 3 the message.
            int typeId = 0;
            ProtoBytes rawBytes = null;
            while (position < limit) {
                position = ByteArrayDecoder.readVarint32(data, position, state);
                int itemTag = state.intValue;
                int fieldNumber = itemTag >>> 3;
                int wireType = itemTag & 7;
                // Inside the group, a field number other than 2 or 3, or either one with an
                // unexpected wire type, falls through to the end check and is skipped.
                if (fieldNumber != 2) {
                    if (fieldNumber == 3) {
                        // Once the type id has resolved an extension, the message is parsed
                        // straight into it.
                        if (extension != null) {
                            position = ByteArrayDecoder.readMessage(
                                    SchemaRegistry.INSTANCE.schemaFor(extension.defaultMessage.getClass()), data,
                                    position, limit, state);
                            mutableExtensions.putField(extension.descriptor, state.objectValue);
                            continue;
                        }
                        // If the message comes before its type id, or the id matches no extension,
                        // its bytes are kept raw.
                        if (wireType == 2) {
                            position = ByteArrayDecoder.readBytes(data, position, state);
                            rawBytes = (ProtoBytes) state.objectValue;
                            continue;
                        }
                    }
                } else if (wireType == 0) {
                    position = ByteArrayDecoder.readVarint32(data, position, state);
                    typeId = state.intValue;
                    extension = extensionSchema.findExtensionByNumber(extensionRegistry, defaultInstance, typeId);
                    continue;
                }
                // Tag 12 ends the group.
                if (itemTag == 12) {
                    break;
                }
                position = ByteArrayDecoder.skipField(itemTag, data, position, limit, state);
            }
            if (rawBytes != null) {
                // Raw item bytes become an unknown length-delimited field numbered by the type id,
                // e.g. type id 5 gives tag 5 << 3 | 2 = 42.
                unknownFields.store(typeId << 3 | 2, rawBytes);
            }
        }
        // Reading must end exactly at limit; overrunning it, for example through a varint or
        // length past the end, fails the parse.
        if (position != limit) {
            throw InvalidProtoException.parseFailure();
        }
    }

    /**
     * Returns false only when the current field cannot be skipped or the unknown-field merge
     * declines it, which tells mergeFrom to stop; every message-set item returns true.
     */
    public final <UT, UB, ET extends ExtensionFieldSet.Descriptor<ET>> boolean parseExtension(
            ProtoReader reader,
            ExtensionLookup extensionRegistry,
            ExtensionsSchema<ET> extensionSchema,
            ExtensionFieldSet<ET> extensions,
            UnknownFieldsSchema<UT, UB> unknownFieldSchema,
            UB unknownFields)
            throws IOException {

        // The current tag holds the field number and the wire type.
        int tag = ((CodedReader) reader).tag;
        ProtoMessage defaultInstance = this.defaultInstance;
        GeneratedLiteMessage.Extension extension = null;

        // Tag 11 starts a message set item group.
        if (tag == 11) {
            int typeId = 0;
            ProtoBytes rawBytes = null;
            // Reads item fields until end of input or until a field cannot be skipped, which for a
            // well-formed item is its end tag.
            while (((CodedReader) reader).nextFieldNumber() != Integer.MAX_VALUE) {
                int fieldTag = ((CodedReader) reader).tag;
                // Tag 16 carries the type id, tag 26 the message bytes.
                if (fieldTag == 16) {
                    CodedReader codedReader = (CodedReader) reader;
                    codedReader.requireWireType(0);
                    // Field 2 must be a varint; requireWireType checks this before the id is read.
                    typeId = codedReader.input.readUInt32();
                    extension = extensionSchema.findExtensionByNumber(extensionRegistry, defaultInstance, typeId);
                } else if (fieldTag == 26) {
                    if(extension != null) {
                        extensionSchema.readMessageSetItem(reader, extension, extensionRegistry, extensions);
                    } else {
                        // The message arrived before a type id that matches an extension, so its
                        // bytes are held until the group ends.
                        rawBytes = ((CodedReader) reader).readBytes();
                    }
                } else {
                    if (!((CodedReader) reader).skipCurrentField()) {
                        break;
                    }
                }
            }
            // Tag 12 ends the group.
            if (((CodedReader) reader).tag != 12) {
                throw InvalidProtoException.invalidEndTag();
            }
            if (rawBytes != null) {
                if(extension != null) {
                    // Unlike the byte-array parser, raw bytes read before the type id are still
                    // parsed into the extension if the id resolves later.
                    extensionSchema.readMessageSetItemBytes(rawBytes, extension, extensionRegistry, extensions);
                } else {
                    unknownFieldSchema.addLengthDelimited(unknownFields, typeId, rawBytes);
                }
            }
            return true;
        }
        // Outside an item group, only length-delimited fields can be extensions; any other field
        // is skipped.
        if ((tag & 7) == 2) {
            extension = extensionSchema.findExtensionByNumber(extensionRegistry, defaultInstance, tag >>> 3);
            if (extension != null) {
                extensionSchema.readMessageSetItem(reader, extension, extensionRegistry, extensions);
                return true;
            } else {
                return unknownFieldSchema.mergeOneField(unknownFields, reader);
            }
        }
        return ((CodedReader) reader).skipCurrentField();
    }

    @Override
    public void writeTo(Object message, ProtoWriter writer) throws IOException {
        Iterator iterator =
                extensionSchema.getExtensions(message).entryIterator();
        while (iterator.hasNext()) {
            Map.Entry extension = (Map.Entry) iterator.next();
            ExtensionFieldSet.Descriptor<?> extensionField = (ExtensionFieldSet.Descriptor<?>) extension.getKey();
            // Only singular, unpacked message extensions fit the message-set layout; any other
            // kind throws.
            if (extensionField.javaType() != FieldJavaType.MESSAGE
                    || extensionField.isRepeated()
                    || extensionField.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            // A lazy field writes its bytes directly; any other value is written as an object.
            if (extension instanceof LazyMessageField.LazyEntry) {
                writer.writeMessageSetItem(extensionField.getNumber(),
                        ((LazyMessageField) ((LazyMessageField.LazyEntry) extension).entry.getValue()).toBytes());
            } else {
                writer.writeMessageSetItem(extensionField.getNumber(), extension.getValue());
            }
        }
        UnknownFieldsSchema<?, ?> unknownFieldSchema = this.unknownFieldsSchema;
        ((UnknownFieldsSchema) unknownFieldSchema).writeAsMessageSetTo(unknownFieldSchema.getUnknownFields(message),
                writer);
    }

    @Override
    public boolean isInitialized(T message) {
        ExtensionFieldSet<?> extensions = extensionSchema.getExtensions(message);
        // Only the extensions are checked for required fields.
        return extensions.allInitialized();
    }

    @Override
    public T newInstance() {
        ProtoMessage defaultInstance = this.defaultInstance;
        // Lite messages give a mutable instance directly; other messages are built partially
        // through a builder, so missing required fields do not throw here.
        if (defaultInstance instanceof GeneratedLiteMessage) {
            return (T) ((GeneratedLiteMessage) defaultInstance).newMutableInstance();
        }
        return (T) defaultInstance.newBuilderForType().buildPartial();
    }

    @Override
    public int getSerializedSize(T message) {
        UnknownFieldsSchema<?, ?> unknownFieldSchema = this.unknownFieldsSchema;
        // Unknown fields are sized in message-set form, matching how writeTo emits them.
        int size = ((UnknownFieldsSchema) unknownFieldSchema)
                .serializedSizeAsMessageSet(unknownFieldSchema.getUnknownFields(message));
        if (!hasExtensions) {
            return size;
        }
        ExtensionFieldSet<?> extensions = extensionSchema.getExtensions(message);
        int extensionsSerializedSize = 0;
        // Extension fields live in a sorted array part plus an overflow map, so both must be
        // summed.
        for (int i = 0; i < extensions.fields.entryList.size(); i++) {
            extensionsSerializedSize += ExtensionFieldSet.messageSetEntrySize(extensions.fields.arrayEntryAt(i));
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) extensions.fields.overflowEntries()) {
            extensionsSerializedSize += ExtensionFieldSet.messageSetEntrySize(entry);
        }
        return size + extensionsSerializedSize;
    }

    @Override
    public void mergeFrom(T message, ProtoReader reader, ExtensionLookup extensionRegistry)
            throws IOException {
        UnknownFieldsSchema<?, ?> unknownFieldSchema = this.unknownFieldsSchema;
        // Unknown fields collect in a builder that is written back to the message only in the
        // finally block.
        UnknownFields unknownFields = (UnknownFields) unknownFieldSchema.builderFor(message);
        ExtensionsSchema<?> extensionSchema = this.extensionSchema;
        ExtensionFieldSet<?> extensions = extensionSchema.getMutableExtensions(message);
        try {
            boolean done = false;
            while (!done) {
                final int number = ((CodedReader) reader).nextFieldNumber();
                // Integer.MAX_VALUE from nextFieldNumber marks end of input.
                if (number == Integer.MAX_VALUE) {
                    break;
                }
                if (!parseExtension(
                        reader,
                        extensionRegistry,
                        (ExtensionsSchema) extensionSchema,
                        (ExtensionFieldSet) extensions,
                        (UnknownFieldsSchema) unknownFieldSchema,
                        unknownFields)) {
                    done = true;
                }
            }
        } finally {
            ((UnknownFieldsSchema) unknownFieldSchema).storeBuilder(message, unknownFields);
        }
    }

    @Override
    public void mergeMessages(T message, T other) {
        Class<?> messageClass = SchemaHelpers.baseMessageClass;
        UnknownFieldsSchema<?, ?> unknownFieldSchema = this.unknownFieldsSchema;
        ((UnknownFieldsSchema) unknownFieldSchema).storeUnknownFields(message,
                ((UnknownFieldsSchema) unknownFieldSchema).mergeUnknownFields(
                        unknownFieldSchema.getUnknownFields(message), unknownFieldSchema.getUnknownFields(other)));
        if (hasExtensions) {
            SchemaHelpers.mergeExtensions(this.extensionSchema, message, other);
        }
    }

    @Override
    public void makeImmutable(T message) {
        // Both unknown fields and extensions are frozen; mergeFromBytes later clones the immutable
        // extensions before writing to them again.
        unknownFieldsSchema.makeUnknownFieldsImmutable(message);
        extensionSchema.makeExtensionsImmutable(message);
    }

    @Override
    public boolean equalsMessage(T first, T second) {
        // Unknown fields are compared first, and a difference there returns false without checking
        // extensions.
        if (!unknownFieldsSchema.getUnknownFields(first).equals(unknownFieldsSchema.getUnknownFields(second))) {
            return false;
        }
        if (hasExtensions) {
            return extensionSchema.getExtensions(first).equals(extensionSchema.getExtensions(second));
        }
        return true;
    }
}
