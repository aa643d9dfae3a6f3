/*
 * Marks the section and tab load as failed, emits EventValue(false) for updateSectionsAndTabs and
 * keeps every other state field.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import com.norriren.arch.jack.EventValue

internal object ClearSectionClusterTabStateUpdate : (UserProfileState) -> UserProfileState {
    override fun invoke(state: UserProfileState): UserProfileState = state.copy(
        sectionTabLoadFailed = true,
        updateSectionsAndTabs = EventValue(false)
    )
}
