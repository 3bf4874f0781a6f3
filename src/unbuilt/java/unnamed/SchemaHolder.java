package unnamed;

public final class SchemaHolder {
   public static final yt1 fullSchema;
   public static final au1 liteSchema;

   static {
      yt1 schema;
      try {
         // Loaded by name, so the full class need not be present. Any exception, not only a
         // missing class, leaves fullSchema null.
         schema = (yt1)Class.forName("androidx.datastore.preferences.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         // The full schema is optional; without it there is none.
         schema = null;
      }

      fullSchema = schema;
      liteSchema = new au1();
   }
}
