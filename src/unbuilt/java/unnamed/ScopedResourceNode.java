/*
 * Keeps at most one handle taken from an s22 that aw1.ulov stores in ref, releasing the old handle
 * first; bqjbdote releases and clears it.
 */
package unnamed;

public final class ScopedResourceNode extends androidx.compose.ui.vdok.klgyny implements mj, zv1 {
    public s22.ulov cachedHandle;
    public boolean attached;

    @Override
    public final void aqopnw() {
        uc2 ref = new uc2<>();
        aw1.ulov(this, new jh0(ref, this));
        s22 container = (s22) ref.dwc;
        // While attached is false, the lookup still runs but cachedHandle is left as it is.
        if (this.attached) {
            s22.ulov previous = this.cachedHandle;
            if (previous != null) {
                previous.release();
            }
            this.cachedHandle = container != null ? container.ulov() : null;
        }
    }

    @Override
    public final void bqjbdote() {
        s22.ulov previous = this.cachedHandle;
        if (previous != null) {
            previous.release();
        }
        this.cachedHandle = null;
    }
}
