package unnamed;

/**
 * Turns a packed size into an offset using vertical alignment only.
 */
public final class SizeTransformer extends Lambda implements TwoArgFunction {

    public final AlignmentSpec.Vertical transform;

    public SizeTransformer(final AlignmentSpec.Vertical transform) {
        super(2);
        this.transform = transform;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The second argument is ignored; only the packed size is read.
        final long packedSize = ((PackedSize)o).packedValue;
        // the lower 32 bits of the packed size are aligned, the other axis stays at 0
        return new PackedIntOffset(OffsetPacking.pack(0,
                this.transform
                        .align(0, (int) (0xffffffffL & packedSize))));
    }
}
