/*
 * Interface with a boolean isSatisfied check and a matches test against a ConstraintSizePair.
 */
package unnamed;

public interface ConditionCheck {
    boolean isSatisfied();

    boolean matches(ConstraintSizePair mainCombinedData);
}
