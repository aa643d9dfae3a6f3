/*
 * Bundles the core and passport hooks so that one object supplies both.
 */
package security.dependency

interface DependencyProvider {

    val coreDependency: CoreDependency

    val passportDependency: PassportDependency
}
