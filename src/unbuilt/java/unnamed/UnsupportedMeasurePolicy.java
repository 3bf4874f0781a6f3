/*
 * A measure policy in which none of the five overridden methods produces a value. Each one hands
 * its scope to the same helper and then executes throw null. A call therefore ends either in
 * whatever that helper throws or in a NullPointerException.
 */
package unnamed;

import java.util.List;

public final class UnsupportedMeasurePolicy implements MeasurePolicy {
        @Override
        public final int klgyny(final androidx.compose.ui.node.drw scope, final List list, final int size) {
            androidx.compose.ui.node.ewvkmd.ulov(scope);
            throw null;
        }

        @Override
        public final int obltqeai(final androidx.compose.ui.node.drw scope, final List list, final int size) {
            androidx.compose.ui.node.ewvkmd.ulov(scope);
            throw null;
        }

        @Override
        public final MeasureResult measure(final MeasureScope measureScope, final List<? extends Measurable> list, final long constraints) {
            // The constraints and measurables are never read, and no layout result is ever created
            // here.
            androidx.compose.ui.node.ewvkmd.ulov(measureScope);
            throw null;
        }

        @Override
        public final int vdb(final androidx.compose.ui.node.drw scope, final List list, final int size) {
            androidx.compose.ui.node.ewvkmd.ulov(scope);
            throw null;
        }

        @Override
        public final int vdok(final androidx.compose.ui.node.drw scope, final List list, final int size) {
            androidx.compose.ui.node.ewvkmd.ulov(scope);
            throw null;
        }
}
