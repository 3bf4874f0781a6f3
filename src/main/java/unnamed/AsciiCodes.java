package unnamed;

public final class AsciiCodes {
    public static final byte[] tagOne = {'0', '1', '5', '\u0000'};
    public static final byte[] tagTwo = {'0', '1', '0', '\u0000'};
    public static final byte[] tagThree = {'0', '0', '9', '\u0000'};
    public static final byte[] tagFour = {'0', '0', '5', '\u0000'};
    public static final byte[] tagFive = {'0', '0', '1', '\u0000'};
    public static final byte[] tagSix = {'0', '0', '1', '\u0000'};
    public static final byte[] tagSeven = {'0', '0', '2', '\u0000'};
}
