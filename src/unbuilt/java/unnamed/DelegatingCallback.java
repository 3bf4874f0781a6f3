/*
 * Abstract cc whose overrides pass each call, with its arguments unchanged and in the same order,
 * to the val$vdb field of kz1$dwc$ulov$ulov. Every one of them first casts this to that type, so
 * an instance of any other subclass throws ClassCastException on its first call. It adds no
 * behaviour of its own: any exception comes from the delegate.
 */
package unnamed;

public abstract class DelegatingCallback extends cc {
    @Override // unnamed.cc
    public final void dwc(long value) {
        ((kz1$dwc$ulov$ulov) this).val$vdb.dwc(value);
    }

    @Override // unnamed.cc
    public final void ewvkmd() {
        ((kz1$dwc$ulov$ulov) this).val$vdb.ewvkmd();
    }

    @Override // unnamed.cc
    public final void hrjrbb() {
        ((kz1$dwc$ulov$ulov) this).val$vdb.hrjrbb();
    }

    @Override // unnamed.cc
    public final void ivio(eo1 headers) {
        ((kz1$dwc$ulov$ulov) this).val$vdb.ivio(headers);
    }

    @Override // unnamed.cc
    public final void klgyny(long value) {
        ((kz1$dwc$ulov$ulov) this).val$vdb.klgyny(value);
    }

    @Override // unnamed.cc
    public final void lls(int index, long value, long otherValue) {
        ((kz1$dwc$ulov$ulov) this).val$vdb.lls(index, value, otherValue);
    }

    @Override // unnamed.cc
    public final void obltqeai(int index) {
        ((kz1$dwc$ulov$ulov) this).val$vdb.obltqeai(index);
    }

    @Override // unnamed.cc
    public final void ptrflnk(long value) {
        ((kz1$dwc$ulov$ulov) this).val$vdb.ptrflnk(value);
    }

    @Override // unnamed.cc
    public final void rehhnxfb(z0 source, eo1 headers) {
        ((kz1$dwc$ulov$ulov) this).val$vdb.rehhnxfb(source, headers);
    }

    /**
     * Builds its text with the helper bp1.vdb returns for this object, adding the delegate under
     * the label "delegate".
     */
    @Override
    public final String toString() {
        bp1.ulov helper = bp1.vdb(this);
        helper.ulov(((kz1$dwc$ulov$ulov) this).val$vdb, "delegate");
        return helper.toString();
    }

    @Override // unnamed.cc
    public final void ulov(int index) {
        ((kz1$dwc$ulov$ulov) this).val$vdb.ulov(index);
    }

    @Override // unnamed.cc
    public final void vdb(int index, long value) {
        ((kz1$dwc$ulov$ulov) this).val$vdb.vdb(index, value);
    }

    @Override // unnamed.cc
    public final void vdok(long value) {
        ((kz1$dwc$ulov$ulov) this).val$vdb.vdok(value);
    }

    @Override // unnamed.cc
    public final void zoeukd() {
        ((kz1$dwc$ulov$ulov) this).val$vdb.zoeukd();
    }
}
