/*
 * Dagger module that declares ModuleSubcomponent as a subcomponent and is exempt from Hilt's
 * install-in check.
 */
package unnamed;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
   subcomponents = {ModuleSubcomponent.class}
)
@DisableInstallInCheck
public interface SubcomponentsModule {
}
