/*
 * Dagger module declared with no bindings in its body.
 */
package security.policy3

import dagger.Module

@Module
abstract class SecurityPolicyModule
