/*
 * An empty Dagger module, since it declares no bindings or providers.
 */
package security.dependency

import dagger.Module

@Module
abstract class DependencyModule {
}
