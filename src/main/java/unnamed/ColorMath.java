/*
 * Blends and converts colors packed as Android ARGB ints. compositeArgb lays src over dst and uses
 * blendChannel to weight each channel by alpha, and fromXyz maps CIE XYZ values to clamped 8-bit
 * sRGB.
 */
package unnamed;

import android.graphics.Color;

public final class ColorMath {
    public static final int TRANSPARENT = 0;

    static {
        new ThreadLocal<>();
    }

    public static int compositeArgb(int src, int dst) {
        int dstA = Color.alpha(dst);
        int srcA = Color.alpha(src);
        // Output alpha is the complement of the two transparencies multiplied together: srcA =
        // dstA = 128 gives 255 - 127*127/255 = 255 - 63 = 192.
        int outA = 255 - (((255 - srcA) * (255 - dstA)) / 255);
        return Color.argb(outA, blendChannel(Color.red(src), srcA, Color.red(dst), dstA, outA), blendChannel(Color.green(src), srcA, Color.green(dst), dstA, outA), blendChannel(Color.blue(src), srcA, Color.blue(dst), dstA, outA));
    }

    public static int blendChannel(int src, int srcA, int dst, int dstA, int outA) {
        // Fully transparent output has no defined color, and returning 0 avoids a division by zero
        // below.
        if (outA == 0) {
            return 0;
        }
        // This is an integer weighted average that truncates. Red src 255 at alpha 128 over dst 0
        // at alpha 128, with outA 192, gives 255*255*128/(255*192) = 170.
        return ((((255 - srcA) * (dst * dstA)) + ((src * 255) * srcA)) / (255 * outA));
    }

    // XYZ (0..100) to sRGB
    public static int fromXyz(double x, double y, double z) {
        double d = ((3.2406d * x) + ((-1.5372d) * y) + ((-0.4986d) * z)) / 100.0d;
        double d2 = (((-0.9689d) * x) + (1.8758d * y) + (0.0415d * z)) / 100.0d;
        double d3 = ((0.0557d * x) + ((-0.204d) * y) + (1.057d * z)) / 100.0d;
        // The sRGB transfer uses a linear segment at or below 0.0031308 and otherwise the power
        // curve with exponent 1/2.4.
        if (d > 0.0031308d) {
            d = (Math.pow(d, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            d *= 12.92d;
        }
        if (d2 > 0.0031308d) {
            d2 = (Math.pow(d2, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            d2 *= 12.92d;
        }
        double d4 = d3 > 0.0031308d ? (Math.pow(d3, 0.4166666666666667d) * 1.055d) - 0.055d : 12.92d * d3;
        // Out-of-gamut inputs can give values below 0 or above 1, so each channel is clamped to
        // 0..255 after rounding.
        int ir = (int) Math.round(d * 255.0d);
        if (ir < 0) {
            ir = 0;
        } else if (ir > 255) {
            ir = 255;
        }
        int ig = (int) Math.round(d2 * 255.0d);
        if (ig < 0) {
            ig = 0;
        } else if (ig > 255) {
            ig = 255;
        }
        int ib = (int) Math.round(d4 * 255.0d);
        if (ib < 0) {
            ib = 0;
        } else if (ib > 255) {
            ib = 255;
        }
        return Color.rgb(ir, ig, ib);
    }
}
