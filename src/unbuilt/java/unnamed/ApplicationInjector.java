/*
 * Hilt entry point installed in the singleton component; its one method receives the application
 * instance so that its fields can be injected from that component.
 */
package unnamed;

import com.zallafen.iptv.ZxtvApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ SingletonComponent.class })
@OriginatingElement(topLevelClass = ZxtvApplication.class)
@GeneratedEntryPoint
public interface ApplicationInjector {
    void inject(final ZxtvApplication application);
}
