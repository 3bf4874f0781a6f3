/*
 * Layout callback that clears the owner's wasEmpty flag once the laid-out text has at least one
 * character; empty text leaves the flag unchanged.
 */
package unnamed;

public final class EmptyTextResetAction extends Lambda implements Function1 {
    public final TextFieldFlags owner;

    public EmptyTextResetAction(TextFieldFlags textFieldFlags) {
        super(1);
        this.owner = textFieldFlags;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((TextLayoutState) obj).result.layoutInput.text.chars.length() > 0) {
            this.owner.wasEmpty = false;
        }
        return Unit.INSTANCE;
    }
}
