package com.ss.android.lark.contact.export

/** Where a profile or contact was opened from, as the profile page reports it. */
class ContactSource {
    /** The kind of place the profile was opened from. */
    var sourceType: Int = 0
}
