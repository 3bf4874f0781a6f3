/*
 * A yl task built with the owner's obltqeai value. Its ulov() calls onClose on the stored
 * closeable with the stored scope and a new eo1.
 */
package unnamed;

public final class ResourceCloseTask extends yl {
    public final tb.ulov closeable;
    public final qz2 closeScope;

    public ResourceCloseTask(af1.lls owner, tb.ulov closeable, qz2 closeScope) {
        super(owner.obltqeai);
        this.closeable = closeable;
        this.closeScope = closeScope;
    }

    @Override // unnamed.yl
    public final void ulov() {
        this.closeable.onClose(this.closeScope, new eo1());
    }
}
