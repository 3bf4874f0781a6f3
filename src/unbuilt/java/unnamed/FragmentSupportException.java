/*
 * A fragment rule violation that passes the fragment and the previous fragment id to its
 * superclass unchanged and adds no state.
 */
package unnamed;

public final class FragmentSupportException extends FragmentRuleViolation
{

    public FragmentSupportException(androidx.fragment.app.rehhnxfb fragment,
                                    String previousFragmentId)
    {
        super(fragment, previousFragmentId);
    }

}
