/*
 * Builds a profile page's view model from the page's arguments and the one profile model that this
 * factory was given.
 */
package profile.di

import android.os.Bundle
import com.ss.android.lark.profile.func.v3.userprofile.UserProfileModel
import com.ss.android.lark.profile.func.v3.userprofile.UserProfileViewModel

/** Makes a profile page's view model over the shared profile model (registered in Koin at the start). */
class UserProfileViewModelFactoryImpl(private val model: UserProfileModel) : UserProfileViewModelFactory {
    override fun create(bundle: Bundle?): UserProfileViewModel = UserProfileViewModel(bundle, model)
}
