package com.ss.android.lark.setting.page.content.common.impl.translate.v2.entity

import android.os.Parcel
import android.os.Parcelable

/** A language's auto-translate setting: the language and whether its messages are translated on their own. */
data class LanguageAutoTranslateSettingInfo(val language: String, val autoTranslate: Boolean) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        dest.writeInt(if (autoTranslate) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LanguageAutoTranslateSettingInfo> {
        override fun createFromParcel(source: Parcel) =
            LanguageAutoTranslateSettingInfo(source.readString().orEmpty(), source.readInt() == 1)

        override fun newArray(size: Int) = arrayOfNulls<LanguageAutoTranslateSettingInfo>(size)
    }
}
