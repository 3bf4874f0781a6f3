/*
 * A single-method callback that takes a view and a kl value and returns a kl value.
 */
package unnamed;

import android.view.View;

public interface ViewInsetsApplier {

    kl apply(View view, kl windowInsetsCompat);
}
