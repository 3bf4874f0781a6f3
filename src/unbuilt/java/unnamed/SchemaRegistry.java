package unnamed;

public final class SchemaRegistry {
    public static final MapSchema fullSchema;
    public static final LiteMapSchema liteSchema;

    static {
        // The full schema is only available when the full protobuf runtime is present.
        MapSchema schema = null;
        try {
            Class<?> aClass = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            schema = (MapSchema) aClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {}
        fullSchema = schema;
        liteSchema = new LiteMapSchema();
    }
}
