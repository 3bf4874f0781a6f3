/*
 * Interface with two int getters and an empty singleton Companion class.
 */
package unnamed;

public interface Bounds {
    int getFUCKING_INT();

    int getSPECIFIC_INT();

    final class Companion{
        public static final Companion INSTANCE = new Companion();

    }

}
