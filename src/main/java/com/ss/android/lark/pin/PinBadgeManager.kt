/*
 * Turns a pinned location into a geo: view intent for whatever map app the device has; the
 * message, token and scene appear only in the warning logged when none does.
 */
package com.ss.android.lark.pin

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.bytedance.supervisor.token.Token
import com.ss.android.lark.chat.entity.message.Message
import com.ss.android.lark.chat.entity.message.content.LocationContent
import com.ss.android.lark.location.dto.Scene

/** What the pin cells open outside the list: a pinned location in the device's map. */
class PinBadgeManager {

    /** The place in the map app, as geo: coordinates with its name; nothing opens without a map app. */
    fun openLocation(context: Context, message: Message, token: Token, scene: Scene, content: LocationContent) {
        val name = content.locationDescription?.name.orEmpty()
        val point = "${content.latitude},${content.longitude}"
        // With latitude 31.2, longitude 121.5 and name Park, q is 31.2,121.5(Park) before
        // Uri.encode; with no name q repeats just the coordinates.
        val uri = Uri.parse("geo:$point?q=" + Uri.encode(if (name.isEmpty()) point else "$point($name)"))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Starting an activity from a non-activity context needs a new task, else startActivity
        // throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("PinBadgeManager", "no map app for message ${message.id} (${token.id}, ${scene.name})")
        }
    }
}
