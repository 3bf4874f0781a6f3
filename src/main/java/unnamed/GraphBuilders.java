package unnamed;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * navigation-compose's NavGraphBuilder.composable as MainNavHost calls it: a route, its arguments
 * (null for none), an enter transition (null for the host's) and the destination's content. The
 * mask records which of them the caller left out; a left-out one is passed as null.
 */
public final class GraphBuilders {
    public static void composable(NavGraphBuilder builder, String route, List<NamedNavArgument> arguments, Function1 enterTransition, Function4 content, int mask) {
        NavGraphBuilderKt.composable(builder, route, arguments != null ? arguments : CollectionsKt.<NamedNavArgument>emptyList(),
            CollectionsKt.emptyList(), enterTransition, null, null, null, null, content);
    }
}
