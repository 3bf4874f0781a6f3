/*
 * Table of 35 long spacing values, most of them copied from the BaseTokens entry with the same
 * number.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SpacingTokens2 {
    /**
     * Each field is a static final long, so the values are fixed once BaseTokens has initialized.
     */
    public static final long token01 = BaseTokens.base01;
    public static final long token02 = BaseTokens.base02;
    public static final long token03 = BaseTokens.base03;
    public static final long token04 = BaseTokens.base04;
    public static final long token05 = BaseTokens.base05;
    public static final long token06 = BaseTokens.base06;
    public static final long token07 = BaseTokens.base07;
    public static final long token08 = BaseTokens.base08;
    public static final long token09 = BaseTokens.base09;
    public static final long token10 = BaseTokens.base10;
    public static final long token11 = BaseTokens.base11;
    public static final long token12 = BaseTokens.base12;
    public static final long token13 = BaseTokens.base13;
    /**
     * token14 repeats token07 instead of BaseTokens.base14. It must stay below token07: a
     * qualified forward reference compiles, but unless the value is a compile-time constant it
     * reads the default 0 during static initialization.
     */
    public static final long token14 = SpacingTokens2.token07;
    public static final long token15 = BaseTokens.base15;
    public static final long token16 = BaseTokens.base16;
    public static final long token17 = BaseTokens.base17;
    public static final long token18 = BaseTokens.base18;
    public static final long token19 = BaseTokens.base19;
    public static final long token20 = BaseTokens.base20;
    public static final long token21 = BaseTokens.base21;
    public static final long token22 = BaseTokens.base22;
    public static final long token23 = BaseTokens.base23;
    public static final long token24 = BaseTokens.base24;
    /**
     * token25 reuses token01 in place of a base25 entry, and the same declaration-order rule
     * applies.
     */
    public static final long token25 = SpacingTokens2.token01;
    public static final long token26 = BaseTokens.base26;
    public static final long token27 = BaseTokens.base27;
    public static final long token28 = BaseTokens.base28;
    public static final long token29 = BaseTokens.base29;
    public static final long token30 = BaseTokens.base30;
    public static final long token31 = BaseTokens.base31;
    public static final long token32 = BaseTokens.base32;
    public static final long token33 = BaseTokens.base33;
    public static final long token34 = BaseTokens.base34;
    public static final long token35 = BaseTokens.base35;
}
