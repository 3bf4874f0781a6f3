/*
 * Immutable chromaticity pair (x, y) with value equality and conversion to XYZ with Y fixed at 1.
 */
package unnamed;

public final class WhitePoint {
  public final float x;

  public final float y;

  public WhitePoint(float x, float y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof WhitePoint)) {
      return false;
    }

    WhitePoint point = (WhitePoint) other;
    // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, matching the
    // floatToIntBits hash below.
    if (Float.compare(x, point.x) != 0) {
      return false;
    }

    if (Float.compare(y, point.y) != 0) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = Float.floatToIntBits(x);
    result = 31 * result + Float.floatToIntBits(y);
    return result;
  }

  @Override
  public String toString() {
    return "WhitePoint(x=" + x + ", y=" + y + ')';
  }

  /**
   * Returns the CIE XYZ values of this chromaticity, scaled so that Y is 1.
   */
  public float[] toXyz() {
    // E.g. x 0.25, y 0.5 gives X 0.5, Y 1, Z 0.5; a y of 0 gives infinite or NaN parts rather than
    // an exception.
    return new float[] {
            x / y,
            1.0f,
            (1.0f - x - y) / y
    };
  }
}
