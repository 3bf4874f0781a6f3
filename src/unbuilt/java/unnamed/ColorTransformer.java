package unnamed;

public final class ColorTransformer extends Lambda implements Function1 {
   public final ShaderFunction colorSpace;

   public ColorTransformer(ShaderFunction colorSpace) {
      super(1);
      this.colorSpace = colorSpace;
   }

   // Builds an Oklab color from the clamped vector and converts it to the target color space.
   @Override
   public final Object invoke(Object value) {
      AnimationVector4D vector = (AnimationVector4D)value;
      // v2 is clamped to [0, 1], v3 and v4 to [-0.5, 0.5], and v1, passed last, to [0, 1], so
      // overshoot is cut before conversion.
      long color = ColorPalette.convert(ColorUtils.color(MathUtils.coerceIn(vector.v2, 0.0F, 1.0F), MathUtils.coerceIn(vector.v3, -0.5F, 0.5F),
            MathUtils.coerceIn(vector.v4, -0.5F, 0.5F), MathUtils.coerceIn(vector.v1, 0.0F, 1.0F), ColorSpaces.Oklab), this.colorSpace);
      return new ColorPalette(color);
   }
}
