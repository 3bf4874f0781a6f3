/*
 * Navigate-options callback that first resets the ewvkmd pop-up id to 0 and lls to false. It then
 * runs PopUpToBlock on a fresh PopUpToBuilder and copies that builder's inclusive and saveState
 * into lls and dwc. These are the same fields that ComposeHelpersKt.navOptions later moves into
 * the ivio builder.
 */
package unnamed;

import androidx.navigation.ewvkmd;

public final class PopUpToLambda extends Lambda implements Function1 {
    public static final PopUpToLambda instance = new PopUpToLambda(1);

    public PopUpToLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        ewvkmd navOptionsBuilder =
                (ewvkmd) obj;
        Intrinsics.checkNotNullParameter(
            navOptionsBuilder,
            "$this$navigate"
        );
        Function1 function1 = PopUpToBlock.instance;
        Intrinsics.checkNotNullParameter(
            function1, "popUpToBuilder"
        );
        // Resetting first makes the pop-up settings depend only on PopUpToBlock, not on earlier
        // calls.
        navOptionsBuilder.vdok = 0;
        navOptionsBuilder.lls = false;
        PopUpToBuilder popUpToBuilder =
                new PopUpToBuilder();
        function1.invoke(
            popUpToBuilder
        );
        boolean inclusive = popUpToBuilder.inclusive;
        navOptionsBuilder.lls = inclusive;
        navOptionsBuilder.dwc = popUpToBuilder.saveState;
        return Unit.INSTANCE;
    }
}
