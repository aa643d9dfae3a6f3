/*
 * A Parcelable with no fields: it writes nothing to the parcel and reads nothing back, so an
 * instance carries only its type from page to page.
 */
package com.valreria.evdanix.chat.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The chat page's input context, handed to pages it opens (such as the album, under
 * "inject_input_context_vdata") so that what they send goes back to the same chat input.
 */
class ChatPageContext() : Parcelable {
    /**
     * The parcel is ignored because writeToParcel wrote nothing into it; reading just makes a
     * fresh instance.
     */
    private constructor(@Suppress("UNUSED_PARAMETER") parcel: Parcel) : this()

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because Android's Parcelable mechanism looks up that field to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ChatPageContext> {
        override fun createFromParcel(source: Parcel): ChatPageContext = ChatPageContext(source)

        override fun newArray(size: Int): Array<ChatPageContext?> = arrayOfNulls(size)
    }
}
