package com.ss.android.lark.profile.func.v3.userprofile

import com.norriren.arch.jack.AsrStreamSentenceCallback
import com.norriren.arch.jack.EventValue
import com.norriren.arch.jack.JackState
import com.ss.android.lark.profile.func.manage.ManagementChatter
import com.ss.android.lark.profile.func.v3.userprofile.section.SectionPiece
import profiledata.UserProfileData

/**
 * What a user's profile page shows: the loaded profile (null until it loads), whether loading
 * failed or found nothing, the status text, the section tabs and the managers of administered
 * departments, with the one-off events (a finished load, a toast, a section refresh).
 */
data class UserProfileState(
    val chatterId: String = "",
    val viewCommonData: AsrStreamSentenceCallback<UserProfileData>? = null,
    val dataFailed: Boolean = false,
    val dataEmpty: Boolean = false,
    val disableJoinButton: Boolean = true,
    val statusState: String? = null,
    val finishEvent: EventValue<Boolean>? = null,
    val isFromNet: Boolean = false,
    val isBlocked: Boolean = false,
    val isSpecialFocus: Boolean = false,
    val toastString: EventValue<String>? = null,
    val managedDepartmentManagers: Map<String, ManagementChatter> = emptyMap(),
    val sectionPieces: Map<String, List<SectionPiece>> = emptyMap(),
    val sectionTabLoadFailed: Boolean = false,
    val updateSectionsAndTabs: EventValue<Boolean>? = null,
) : JackState
