/*
 * Static helpers: linear interpolation for floats and ints, building an ivio from a configuration
 * function, turning Measurement objects into Bundles, and appending a short identity tag for an
 * object to a StringBuilder.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.ewvkmd;
import androidx.navigation.ivio;
import androidx.navigation.ptrflnk;

import java.util.ArrayList;
import java.util.Iterator;

public final class ComposeHelpersKt {
    public static final ConstantHolder MARKER_1008 = new ConstantHolder(1008);

    /**
     * Returns f when f3 is 0 and f2 when f3 is 1. For example, lerp(2, 10, 0.25) = 2.5 + 1.5 = 4.
     * f3 is not clamped, so values outside 0 to 1 extrapolate.
     */
    public static final float lerp(float f, float f2, float f3) {
        return (f2 * f3) + (f * (1 - f3));
    }

    /**
     * The caller's function fills a fresh ewvkmd first. Its pop-up fields are then copied into the
     * nested ulov builder, and the ivio is built from that builder.
     */
    public static final ivio navOptions(
        Function1 function1
    ) {
        Intrinsics.checkNotNullParameter(function1, "optionsBuilder");
        ewvkmd navOptionsBuilder = new ewvkmd();
        function1.invoke(navOptionsBuilder);
        // getClass on a null field throws, so both calls stop early if ulov was never set.
        navOptionsBuilder.ulov.getClass();
        navOptionsBuilder.ulov.getClass();
        String popUpToRoute = navOptionsBuilder.obltqeai;
        // When a route string is present it wins: builder.ulov is set to -1 and the route is kept.
        // Otherwise the integer vdok becomes the target and the route is cleared. Both branches
        // copy lls and dwc into klgyny and vdok.
        if (popUpToRoute != null) {
            ivio.ulov builder = navOptionsBuilder.ulov;
            boolean inclusive = navOptionsBuilder.lls;
            boolean saveState = navOptionsBuilder.dwc;
            builder.vdb = popUpToRoute;
            builder.ulov = -1;
            builder.klgyny = inclusive;
            builder.vdok = saveState;
        } else {
            ivio.ulov builder = navOptionsBuilder.ulov;
            int popUpToId = navOptionsBuilder.vdok;
            boolean inclusive = navOptionsBuilder.lls;
            boolean saveState = navOptionsBuilder.dwc;
            builder.ulov = popUpToId;
            builder.vdb = null;
            builder.klgyny = inclusive;
            builder.vdok = saveState;
        }
        ivio.ulov builder = navOptionsBuilder.ulov;
        String route = builder.vdb;
        if (route != null) {
            // A route target is stored by the hash of its route string
            ivio navOptions = new ivio(
                navOptionsBuilder.vdb,
                navOptionsBuilder.klgyny,
                ptrflnk.ulov.ulov(route).hashCode(),
                builder.klgyny,
                builder.vdok,
                builder.obltqeai,
                builder.lls,
                builder.dwc,
                builder.ptrflnk
            );
            navOptions.hrjrbb = route;
            return navOptions;
        }

        // With no route, the integer target stored in builder.ulov is passed through unchanged.
        return new ivio(
            navOptionsBuilder.vdb,
            navOptionsBuilder.klgyny,
            builder.ulov,
            builder.klgyny,
            builder.vdok,
            builder.obltqeai,
            builder.lls,
            builder.dwc,
            builder.ptrflnk
        );
    }

    /**
     * Produces one Bundle per Measurement, in order. The event_timestamp key receives
     * getDurationNanos. An empty list gives an empty result, and a non-Measurement element throws
     * ClassCastException.
     */
    public static final ArrayList toBundleList(ArrayList arrayListOf) {
        ArrayList arrayList = new ArrayList();
        Iterator it = arrayListOf.iterator();
        while (it.hasNext()) {
            Measurement measurement = (Measurement) it.next();
            Bundle bundle = new Bundle();
            bundle.putInt("event_type", measurement.getEventType());
            bundle.putLong("event_timestamp", measurement.getDurationNanos());
            arrayList.add(bundle);
        }
        return arrayList;
    }

    /**
     * Writes "null" for a null owner. Otherwise it writes the class's simple name, then '{' and
     * the identity hash in hex; for example, a hash of 255 appears as "ff".
     */
    public static void appendObjectName(StringBuilder sb, Owner owner) {
        if (owner == null) {
            sb.append("null");
            return;
        }
        String simpleName = owner.getClass().getSimpleName();
        boolean hasSimpleName = true;
        // An anonymous class has an empty simple name. The full name is then cut after the last
        // occurrence of character 46, provided that character appears after index 0.
        if (simpleName.length() <= 0) {
            hasSimpleName = false;
        }
        if (!hasSimpleName) {
            simpleName = owner.getClass().getName();
            int lastIndexOf = simpleName.lastIndexOf(46);
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(
                    lastIndexOf + 1
                );
            }
        }
        sb.append(simpleName);
        sb.append('{');
        sb.append(
            Integer.toHexString(System.identityHashCode(owner))
        );
    }

    /**
     * Adds the rounded share of the gap to the start value. For example, f = 0.3, i = 10 and i2 =
     * 20 gives 10 + round(3.0) = 13.
     */
    public static final int lerpInt(float f, int i, int i2) {
        return (
            MathKt.roundToInt((double) (i2 - i) * f)
        ) + i;
    }
}
