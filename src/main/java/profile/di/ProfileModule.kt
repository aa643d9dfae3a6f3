/*
 * Declares a Dagger module that has no provides or binds methods.
 */
package profile.di

import dagger.Module

@Module
class Other
