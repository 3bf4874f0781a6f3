package unnamed

import androidx.compose.ui.node.OwnerScope
import kotlin.jvm.internal.Lambda

/**
 * Throws on null or any argument that is not an OwnerScope.
 */
object OwnerScopeFilter : Lambda<Boolean>(1), Function1<Any?, Boolean> {
  // true for scopes that are no longer valid
  public override fun invoke(p1: Any?): Boolean = !(p1 as OwnerScope).isValidOwnerScope
}
