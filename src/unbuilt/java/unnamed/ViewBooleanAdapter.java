/*
 * Adapter for a Boolean view value that reads and writes through ViewCompatHelper.Accessor and
 * passes its four constructor arguments unchanged to the superclass.
 */
package unnamed;

import android.view.View;

public final class ViewBooleanAdapter extends ViewCompatHelper.Adapter {
    public ViewBooleanAdapter(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }

    // A null value counts as false.
    @Override
    public final boolean isChanged(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        boolean z = false;
        // For example, null and FALSE compare equal, so they count as unchanged, while TRUE and
        // null count as changed.
        if ((bool != null && bool.booleanValue()) == (bool2 != null && bool2.booleanValue())) {
            z = true;
        }
        return !z;
    }

    @Override
    public final Object getValue(View view) {
        return ViewCompatHelper.Accessor.get(view);
    }

    @Override
    public final void setValue(View view, Object obj) {
        // A non-Boolean value throws ClassCastException.
        ViewCompatHelper.Accessor.set(view, (Boolean) obj);
    }
}
