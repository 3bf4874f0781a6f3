/*
 * Lists the kinds of field value, each with a zero-like default; ENUM and MESSAGE have a null
 * default.
 */
package unnamed;

import java.io.Serializable;

public enum FieldType {
  INT(0),
  LONG(0L),
  FLOAT(Float.valueOf(0.0f)),
  DOUBLE(Double.valueOf(0.0d)),
  BOOLEAN(Boolean.FALSE),
  STRING(""),
  BYTE_STRING(ByteStrings.EMPTY),
  ENUM(null),
  MESSAGE(null);

  public Object defaultValue;

  FieldType(Serializable defaultValue) {
    this.defaultValue = defaultValue;
  }
}
