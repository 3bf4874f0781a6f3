/*
 * Supplies 3x3 float matrix math for color spaces. Matrices are float[9] in column-major order, so
 * the element at row r, column c sits at index c*3+r. transformShader re-bases an RGB space onto a
 * reference white point: combineTransforms builds an adaptation matrix from the two white points,
 * and multiplyMatrices chains it after the space's own transform. The transform and multiply
 * helpers are the building blocks these steps share.
 */
package unnamed;

public final class MatrixUtils {

    /**
     * Overwrites vector with matrix times vector. x, y and z are read first, so later rows use the
     * original values. The identity matrix leaves the vector unchanged.
     */
    public static final void transformVectorInPlace(float[] matrix, float[] vector) {
        float x = vector[0];
        float y = vector[1];
        float z = vector[2];

        float t0 = matrix[0] * x;
        float t1 = matrix[3] * y;
        float t2 = t0 + t1;
        vector[0] = t2 + (matrix[6] * z);

        float t3 = matrix[1] * x;
        float t4 = matrix[4] * y;
        float t5 = t3 + t4;
        vector[1] = t5 + (matrix[7] * z);

        float t6 = matrix[2] * x;
        float t7 = matrix[5] * y;
        float t8 = t6 + t7;
        vector[2] = t8 + (matrix[8] * z);
    }

    /**
     * Third row of matrix times (x, y, z), computed without allocating.
     */
    public static final float transformZ(float[] matrix, float x, float y, float z) {
        float t0 = matrix[2] * x;
        float t1 = matrix[5] * y;
        float t2 = t0 + t1;
        return t2 + (matrix[8] * z);
    }

    /**
     * Second row of matrix times (x, y, z).
     */
    public static final float transformY(float[] matrix, float x, float y, float z) {
        float t0 = matrix[1] * x;
        float t1 = matrix[4] * y;
        float t2 = t0 + t1;
        return t2 + (matrix[7] * z);
    }

    // Two white points count as equal when both coordinates differ by less than 0.001.
    public static final boolean pointsEqual(WhitePoint a, WhitePoint b) {
        // The same reference short-circuits to equal without reading coordinates.
        if (a == b) {
            return true;
        }
        float dx = a.x;
        float dxOther = b.x;
        float diffX = dx - dxOther;

        // The comparison is strictly less than: x values 0.3127 and 0.3130 differ by 0.0003 and
        // pass, while a gap of 0.002 fails.
        if (Math.abs(diffX) < 0.001f) {
            float dy = a.y;
            float dyOther = b.y;
            float diffY = dy - dyOther;

            if (Math.abs(diffY) < 0.001f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns D times m, where D is the diagonal matrix built from diag, so row r of m is scaled
     * by diag[r]. Example: diag (2, 3, 4) with the identity gives diagonal 2, 3, 4.
     */
    public static final float[] multiplyDiagonal(float[] diag, float[] m) {
        float[] result = new float[9];

        result[0] = diag[0] * m[0];
        result[1] = diag[1] * m[1];
        result[2] = diag[2] * m[2];

        float d0 = diag[0];
        result[3] = m[3] * d0;
        float d1 = diag[1];
        result[4] = m[4] * d1;
        float d2 = diag[2];
        result[5] = m[5] * d2;

        float d0b = diag[0];
        result[6] = d0b * m[6];
        float d1b = diag[1];
        result[7] = d1b * m[7];
        float d2b = diag[2];
        result[8] = d2b * m[8];

        return result;
    }

    /**
     * Returns a times b in column-major order; with column vectors, the result applies b first,
     * then a.
     */
    public static final float[] multiplyMatrices(float[] a, float[] b) {
        float[] result = new float[9];

        float t00 = a[0] * b[0];
        float t01 = a[3] * b[1];
        float t02 = a[6] * b[2];
        result[0] = t00 + t01 + t02;

        float t10 = a[1] * b[0];
        float t11 = a[4] * b[1];
        float t12 = a[7] * b[2];
        result[1] = t10 + t11 + t12;

        float t20 = a[2] * b[0];
        float t21 = a[5] * b[1];
        float t22 = a[8] * b[2];
        result[2] = t20 + t21 + t22;

        float t30 = a[0] * b[3];
        float t31 = a[3] * b[4];
        float t32 = a[6] * b[5];
        result[3] = t30 + t31 + t32;

        float t40 = a[1] * b[3];
        float t41 = a[4] * b[4];
        float t42 = a[7] * b[5];
        result[4] = t40 + t41 + t42;

        float t50 = a[2] * b[3];
        float t51 = a[5] * b[4];
        float t52 = a[8] * b[5];
        result[5] = t50 + t51 + t52;

        float t60 = a[0] * b[6];
        float t61 = a[3] * b[7];
        float t62 = a[6] * b[8];
        result[6] = t60 + t61 + t62;

        float t70 = a[1] * b[6];
        float t71 = a[4] * b[7];
        float t72 = a[7] * b[8];
        result[7] = t70 + t71 + t72;

        float t80 = a[2] * b[6];
        float t81 = a[5] * b[7];
        float t82 = a[8] * b[8];
        result[8] = t80 + t81 + t82;

        return result;
    }

    /**
     * First row of matrix times (x, y, z).
     */
    public static final float transformX(float[] matrix, float x, float y, float z) {
        float t0 = matrix[0] * x;
        float t1 = matrix[3] * y;
        float t2 = t0 + t1;
        return t2 + (matrix[6] * z);
    }

    // Re-bases an RGB space onto the reference white point; other spaces are returned unchanged.
    public static ShaderFunction transformShader(ShaderFunction space) {
        WhitePoint dst = WhitePoints.REFERENCE;
        Adaptation adaptation = Adaptation.DEFAULT;
        // Non-RGB spaces skip adaptation and are returned as passed.
        if (ModelKind.matches(space.model, ModelKind.RGB)) {
            RgbSpace rgb = (RgbSpace) space;
            WhitePoint src = rgb.whitePoint;
            // If the white points already match within tolerance, the same object is returned.
            if (!pointsEqual(src, dst)) {
                WhitePoint dstWhite = dst;
                float[] dstMatrix = dstWhite.toVector();
                float[] srcMatrix = src.toVector();
                float[] adaptationMatrix = adaptation.matrix;
                float[] combined = combineTransforms(adaptationMatrix, srcMatrix, dstMatrix);
                float[] sourceTransform = rgb.transform;
                // The space's own transform runs first, then the white-point adaptation.
                float[] resultMatrix = multiplyMatrices(combined, sourceTransform);
                // The new space keeps every other field of the source and takes the reference
                // white point.
                space = new RgbSpace(
                    rgb.label,
                    rgb.primaries,
                    dstWhite,
                    resultMatrix,
                    rgb.encode,
                    rgb.decode,
                    rgb.minValue,
                    rgb.maxValue,
                    rgb.curve,
                    -1);
            }
        }
        return space;
    }

    /**
     * Returns inverse(A) times D times A. D holds the destination-to-source ratios after both
     * white points pass through adaptation matrix A. Both source and destination arrays are
     * overwritten in place, so callers must not reuse them.
     */
    public static final float[] combineTransforms(float[] adaptation, float[] source, float[] destination) {
        transformVectorInPlace(adaptation, source);
        transformVectorInPlace(adaptation, destination);

        // Example: adapted source (1, 1, 1) and destination (0.95, 1, 1.09) give ratios 0.95, 1
        // and 1.09. A zero source component yields Infinity or NaN rather than an exception.
        float ratioX = destination[0] / source[0];
        float ratioY = destination[1] / source[1];
        float ratioZ = destination[2] / source[2];
        float[] diag = new float[]{ratioX, ratioY, ratioZ};

        float[] inv = invertMatrix(adaptation);
        float[] diagMatrix = multiplyDiagonal(diag, adaptation);

        return multiplyMatrices(inv, diagMatrix);
    }

    /**
     * Inverts by dividing the adjugate by the determinant, expanding the determinant along the
     * first row. A singular matrix gives det 0 and fills the result with Infinity or NaN instead
     * of throwing.
     */
    public static final float[] invertMatrix(float[] matrix) {
        float a = matrix[0];
        float d = matrix[3];
        float h = matrix[7];
        float b = matrix[1];
        float e = matrix[4];
        float g = matrix[6];
        float c = matrix[2];
        float i = matrix[8];
        float f = matrix[5];

        float c0 = e * i - (h * f);
        float c1 = h * c - (b * i);
        float c2 = b * f - (e * c);

        float det = a * c0 + d * c1 + g * c2;

        float[] result = new float[matrix.length];

        // Example: a diagonal matrix 2, 4, 5 gives c0=20 and det=40, so result[0]=0.5,
        // result[4]=0.25 and result[8]=0.2.
        result[0] = c0 / det;
        result[1] = c1 / det;
        result[2] = c2 / det;

        result[3] = (g * f - (d * i)) / det;
        result[4] = (i * a - (g * c)) / det;
        result[5] = (c * d - (f * a)) / det;

        result[6] = (d * h - (g * e)) / det;
        result[7] = (g * b - (h * a)) / det;
        result[8] = (a * e - (d * b)) / det;

        return result;
    }
}
