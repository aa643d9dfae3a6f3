/*
 * Drives the profile view model directly, feeding it loads, pushes and setting results and reading
 * the single state value it exposes. Loads run on coroutines that finish on the main looper, so
 * each test idles the looper before reading state. AnsweringModel stands in for the server by
 * overriding the profile load and the department-manager lookup. A plain UserProfileModel, or a
 * view model from the factory in the Koin GlobalContext, has no server, and its loads fail.
 * finishEvent, toastString and updateSectionsAndTabs are one-shot wrappers: getContentIfNotHandled
 * hands the value out once, while peekContent reads it without consuming it.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import android.os.Bundle
import android.os.Looper
import com.bytedance.lark.pb.contact.v1.PushFocusChatter
import com.bytedance.lark.pb.contact.v2.GetUserProfileResponse
import com.ss.android.lark.profile.func.manage.ManagementChatter
import com.ss.android.lark.profile.func.profile_setting.ProfileSettingFinishResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.di.UserProfileViewModelFactory
import profiledata.UserProfileData
import result.ResultWrapper

/** The profile page's view model: loads, pushes and results applied as state updates. */
@RunWith(RobolectricTestRunner::class)
class UserProfileViewModelTest {
    /**
     * A field whose ids name the departments the user manages; the fake model turns each id into a
     * manager.
     */
    private val administer = GetUserProfileResponse.Field("B-ADMINISTER-DEPARTMENT", "Managed", listOf("d1"))

    /** A server that answers [profile] (and a manager per department), counting the profile loads. */
    private class AnsweringModel(private val profile: UserProfileData) : UserProfileModel() {
        // Counts network loads, so the test can tell whether a setting result caused a reload.
        var netLoads = 0

        override suspend fun loadNetProfile(chatterId: String): ResultWrapper<UserProfileData> {
            netLoads++
            return ResultWrapper.Success(profile)
        }

        // Maps every department id across all fields to a manager whose chatter id is the id
        // prefixed with "m-", so "d1" gives "m-d1".
        override suspend fun getManagedDepartmentManagers(fieldOrders: List<GetUserProfileResponse.Field>) =
            fieldOrders.flatMap { it.ids }.associateWith { ManagementChatter("m-$it", "Boss") }
    }

    private fun bundle(chatterId: String) = Bundle().apply { putString(UserProfileViewModel.KEY_CHATTER_ID, chatterId) }

    @Test
    fun withNoServerBothLoadsFailAndThePageSaysSo() {
        // Built through the factory, so the view model gets its default model, which has no server
        // here.
        val viewModel = GlobalContext.get().get<UserProfileViewModelFactory>().create(bundle("u1"))
        viewModel.loadProfile()
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.state.value
        assertTrue(state.dataFailed)
        assertEquals(null, state.viewCommonData)
        // The failed load also sends a finish event, consumed here for the first time.
        assertEquals(true, state.finishEvent?.getContentIfNotHandled())
    }

    @Test
    fun aLoadedProfileFillsTheStateAndFetchesItsDepartmentsManagers() {
        val model = AnsweringModel(UserProfileData("u1", "Ann", "Busy", true, listOf(administer)))
        val viewModel = UserProfileViewModel(bundle("u1"), model)
        viewModel.loadProfile()
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.state.value
        assertEquals("Ann", state.viewCommonData?.value?.name)
        assertFalse(state.dataFailed)
        assertFalse(state.dataEmpty)
        assertFalse(state.disableJoinButton)
        assertEquals("Busy", state.statusState)
        assertTrue(state.isBlocked)
        assertEquals("m-d1", state.managedDepartmentManagers["d1"]?.chatterId)

        // Reporting blocked while already blocked leaves the load count at 1, so there is no
        // reload. The unblocking result after it triggers a second network load.
        viewModel.onSettingFinished(ProfileSettingFinishResult(isBlocked = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, model.netLoads)
        viewModel.onSettingFinished(ProfileSettingFinishResult(isBlocked = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, model.netLoads)
    }

    @Test
    fun anEmptyProfileFromTheServerIsEmpty() {
        // A profile with no status and no fields counts as empty after a network load.
        val viewModel = UserProfileViewModel(bundle("u1"), AnsweringModel(UserProfileData("u1", "Ann", null, false, emptyList())))
        viewModel.loadProfileFromNet()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value.dataEmpty)
    }

    @Test
    fun aSpecialFocusPushChangesOnlyThisChattersFocusAndAnAddWins() {
        val viewModel = UserProfileViewModel(bundle("42"), UserProfileModel())
        // The push adds chatter "7" and removes 42. This chatter is not among the adds, so focus
        // stays false. When "42" is both added and removed, the add wins; with no adds, the
        // removal clears it.
        viewModel.onSpecialFocusChange(PushFocusChatter(listOf(PushFocusChatter.FocusChatter("7")), listOf(42L)))
        assertFalse(viewModel.state.value.isSpecialFocus)
        viewModel.onSpecialFocusChange(PushFocusChatter(listOf(PushFocusChatter.FocusChatter("42")), listOf(42L)))
        assertTrue(viewModel.state.value.isSpecialFocus)
        viewModel.onSpecialFocusChange(PushFocusChatter(emptyList(), listOf(42L)))
        assertFalse(viewModel.state.value.isSpecialFocus)
    }

    @Test
    fun sectionTabsThatCannotLoadAreMarkedFailedAndAToastIsSentOnce() {
        val viewModel = UserProfileViewModel(bundle("u1"), UserProfileModel())
        // With no server the tab load fails: the failed flag is set, and the update event carries
        // false.
        viewModel.pullSectionClusterTab()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value.sectionTabLoadFailed)
        assertEquals(false, viewModel.state.value.updateSectionsAndTabs?.peekContent())

        viewModel.postToast("Saved")
        // A toast is handed out once; the second read returns null.
        val toast = viewModel.state.value.toastString!!
        assertEquals("Saved", toast.getContentIfNotHandled())
        assertEquals(null, toast.getContentIfNotHandled())
    }
}
