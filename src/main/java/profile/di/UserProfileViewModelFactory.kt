/*
 * Dagger generates this factory, and create hands the nullable bundle to UserProfileViewModel as
 * its assisted argument.
 */
package profile.di

import android.os.Bundle
import com.ss.android.lark.profile.func.v3.userprofile.UserProfileViewModel
import dagger.assisted.AssistedFactory

@AssistedFactory
interface UserProfileViewModelFactory {
    fun create(bundle: Bundle?): UserProfileViewModel
}
