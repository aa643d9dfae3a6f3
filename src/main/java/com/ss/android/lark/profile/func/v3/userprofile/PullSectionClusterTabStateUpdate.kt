/*
 * Merges loaded section pieces into the state and marks the section and tab load as successful.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import com.norriren.arch.jack.EventValue
import com.ss.android.lark.profile.func.v3.userprofile.section.SectionPiece

internal class PullSectionClusterTabStateUpdate(
    private val map: Map<String, List<SectionPiece>>
) : (UserProfileState) -> UserProfileState {
    /**
     * Keys in map replace the same keys in sectionPieces; the flag and EventValue(true) are the
     * opposite of the clear update.
     */
    override fun invoke(state: UserProfileState): UserProfileState = state.copy(
        sectionPieces = state.sectionPieces + map,
        sectionTabLoadFailed = false,
        updateSectionsAndTabs = EventValue(true)
    )
}
