/*
 * Holds shared default values: an inset rectangle with 0.5 on every side, and a map from
 * converters to floats. The map is built once, when the class loads, from nine entries.
 */
package unnamed;

import java.util.Map;

public final class DefaultSettings {

    /**
     * This is a single static instance, so every reader sees the same object.
     */
    public static final Rect2 defaultInsets = new Rect2(0.5f, 0.5f, 0.5f, 0.5f);

    /**
     * The three integer-based converters map to 1.0 and float maps to 0.01. Rect, text unit and
     * int size map to 0.5, and dp and dp offset map to 0.1.
     */
    public static final Map<TwoWayConverter<?, ?>, Float> defaultAlphas = ConfigDefaultsKt.buildDefaults(
            new ConfigEntry[]{
                    new ConfigEntry<>(ConverterTables.intConverter, 1.0f),
                    new ConfigEntry<>(ConverterTables.packedIntsConverter, 1.0f),
                    new ConfigEntry<>(ConverterTables.intOffsetConverter, 1.0f),
                    new ConfigEntry<>(ConverterTables.floatConverter, 0.01f),
                    new ConfigEntry<>(ConverterTables.rectConverter, 0.5f),
                    new ConfigEntry<>(ConverterTables.textUnitConverter, 0.5f),
                    new ConfigEntry<>(ConverterTables.intSizeConverter, 0.5f),
                    new ConfigEntry<>(ConverterTables.dpConverter, 0.1f),
                    new ConfigEntry<>(ConverterTables.dpOffsetConverter, 0.1f)
            }
    );
}
