/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package passport.session3

import dagger.Module

@Module
abstract class PassportModule2
