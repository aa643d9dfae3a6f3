/*
 * Starts UserProfileActivity with the user id under KEY_CHATTER_ID for both opener interfaces;
 * openUserProfile ignores its extras.
 */
package com.ss.android.lark.profile.func.v3.userprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ss.android.lark.team.TeamModule
import ui.links.ProfileOpener

/**
 * The program's [ProfileOpener] and the team module's [TeamModule.UserProfileNavigator] (both registered at the
 * start): opens [UserProfileActivity] for the user.
 */
class UserProfileOpener : ProfileOpener, TeamModule.UserProfileNavigator {
    override fun openProfile(context: Context, userId: String) {
        val intent = Intent(context, UserProfileActivity::class.java)
            .putExtra(UserProfileViewModel.KEY_CHATTER_ID, userId)
        // A context that isn't an activity has no task to start in, so NEW_TASK is needed for
        // startActivity to succeed.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun openUserProfile(context: Context, id: String, extras: Map<String, Any?>?) = openProfile(context, id)
}
