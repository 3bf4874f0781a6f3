/*
 * Shared one-argument function that returns a Category's id after passing the value to oz0.lls
 * with the name "it"; any other argument type fails the cast.
 */
package unnamed;

import com.zallafen.iptv.core.model.Category;

public final class CategoryIdSelector extends h21 implements dm0 {
    public static final CategoryIdSelector INSTANCE = new CategoryIdSelector(1);

    public CategoryIdSelector(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        Category it = (Category) value;
        oz0.lls(it, "it");
        return it.getId();
    }
}
