/*
 * Provides dp, px and sp size conversions, using the density and font scale of whatever holder is
 * in densityHolder. The holder starts as the empty holder, and reassigning it changes every later
 * conversion. Plain divisions and multiplications are done inline; the rest go to shared default
 * helpers, which are passed this scope.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DensityScope implements DensityConverter {

    public DensityHolder densityHolder = EmptyDensityHolder.INSTANCE;

    public long dpToSize(float dp) {
        return FontScalingDefaults.dpToSize(this, dp);
    }

    @Override
    public long pxToSize(float px) {
        // The px value is first divided by density, then turned into a size; at density 2, px 10
        // becomes 5 dp before dpToSize runs.
        return dpToSize(toDp(px));
    }

    @Override
    public long toSize(long px) {
        return DensityDefaults.toSize(px, this);
    }

    @Override
    public float getDensity() {
        return this.densityHolder.getDensity().getDensity();
    }

    @Override
    public long toPxSize(long dp) {
        return DensityDefaults.toPxSize(dp, this);
    }

    @Override
    public float getFontScale() {
        return this.densityHolder.getDensity().getFontScale();
    }

    @Override
    public float toPx(float dp) {
        return getDensity() * dp;
    }

    @Override
    public int roundToPx(float dp) {
        return DensityDefaults.roundToPx(dp, this);
    }

    @Override
    public float toDpInt(int px) {
        return px / getDensity();
    }

    @Override
    public float toDpFromSize(long px) {
        return FontScalingDefaults.toDpFromSize(this, px);
    }

    /**
     * Wraps the block in a new DrawBlockResult and keeps it in graphicsLayer, replacing any layer
     * created earlier.
     */
    public final DrawBlockResult createGraphicsLayer(Function1<? super ContentDrawContext, Unit> block) {
        DrawBlockResult layer = new DrawBlockResult();
        layer.block = block;
        this.graphicsLayer = layer;
        return layer;
    }

    public DrawBlockResult graphicsLayer;

    @Override
    public float toSp(long sp) {
        return DensityDefaults.toSp(sp, this);
    }

    @Override
    public float toDp(float sp) {
        return sp / getDensity();
    }
}
