/*
 * ShaderFunction whose channels are bounded to the range -2 to 2. minBound and maxBound report
 * these limits for every channel, and the other methods pass component values through clamp before
 * packing, storing or evaluating them.
 */
package unnamed;

public final class ClampingFunction extends ShaderFunction {
    public ClampingFunction(String name, long id, int numComponents) {
        super(name, id, numComponents);
    }

    /**
     * Delegates to MathUtils.clamp with the fixed bounds -2 and 2 that minBound and maxBound
     * report.
     */
    public static float clamp(float value) {
        return MathUtils.clamp(value, -2.0f, 2.0f);
    }

    @Override
    public float minBound(int channel) {
        return -2.0f;
    }

    @Override
    public float maxBound(int channel) {
        return 2.0f;
    }

    @Override
    public long packClamped(float c0, float c1, float c2) {
        c0 = clamp(c0);
        c1 = clamp(c1);
        // Puts c0's raw float bits in the high 32 bits and c1's in the low 32. Masking with
        // 0xFFFFFFFFL stops sign extension of c1 from filling the high half. c2 is not part of the
        // result.
        return ((long) Float.floatToRawIntBits(c0) << 32) | (Float.floatToRawIntBits(c1) & 0xFFFFFFFFL);
    }

    @Override
    public float[] clampInPlace(float[] data) {
        // Changes the array in place and returns it. The array needs at least three elements, or
        // ArrayIndexOutOfBoundsException is thrown; elements after index 2 are left as they are.
        data[0] = clamp(data[0]);
        data[1] = clamp(data[1]);
        data[2] = clamp(data[2]);
        return data;
    }

    @Override
    public float[] clampAll(float[] data) {
        // Same in-place clamping of the first three elements as clampInPlace.
        data[0] = clamp(data[0]);
        data[1] = clamp(data[1]);
        data[2] = clamp(data[2]);
        return data;
    }

    @Override
    public float mapZ(float x, float y, float z) {
        // Ignores x and y; only z is clamped.
        return clamp(z);
    }

    @Override
    public long evaluateWith(float c1, float c2, float c3, float alpha, ShaderFunction other) {
        // Clamps the three color components, while alpha and the other function are passed through
        // unchanged.
        return ColorUtils.evaluate(clamp(c1), clamp(c2), clamp(c3), alpha, other);
    }
}
