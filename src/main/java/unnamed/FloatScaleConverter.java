/*
 * Two-way mapping of a float to a scaled value and back.
 */
package unnamed;

public interface FloatScaleConverter {
    float toScaled(float value);

    float fromScaled(float value);
}
