/*
 * Lists field kinds, each with a default value; ENUM and MESSAGE default to null.
 */
package unnamed;

import java.io.Serializable;

public enum ProtoFieldType{
  INT(0),
  LONG(0L),
  FLOAT(0.0f),
  DOUBLE(0.0d),
  BOOLEAN(Boolean.FALSE),
  STRING(""),
  BYTE_STRING(ByteStringHelper.EMPTY),
  ENUM(null),
  MESSAGE(null);
  
  public Object defaultValue;

  ProtoFieldType(Serializable serializable){
    this.defaultValue = serializable;
  }
}
