package com.ss.android.lark.setting.page.content.common.impl.translate.v2.entity

import android.os.Parcel
import android.os.Parcelable

/** How a language's translations show: the language and the display rule (such as "translation only"). */
data class LanguageDisplaySettingInfo(val language: String, val displayRule: Int) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        dest.writeInt(displayRule)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LanguageDisplaySettingInfo> {
        override fun createFromParcel(source: Parcel) =
            LanguageDisplaySettingInfo(source.readString().orEmpty(), source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<LanguageDisplaySettingInfo>(size)
    }
}
