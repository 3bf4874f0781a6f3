/*
 * Hilt entry point installed in the activity component. Its inject method lets Dagger fill
 * MainActivity's injected members.
 */
package unnamed;

import com.zallafen.iptv.MainActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
