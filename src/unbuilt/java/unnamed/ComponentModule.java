/*
 * Dagger module with no bindings that declares HiltSubcomponent as a subcomponent.
 */
package unnamed;

import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(
        subcomponents = HiltSubcomponent.class
)
@DisableInstallInCheck
public interface ComponentModule {
}
