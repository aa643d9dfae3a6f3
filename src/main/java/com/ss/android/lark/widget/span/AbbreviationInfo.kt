package com.ss.android.lark.widget.span

/**
 * An abbreviation recognised in a message's text: the abbreviation as written, its full name and
 * its description, for the popup that explains it.
 */
class AbbreviationInfo @JvmOverloads constructor(
    @JvmField val abbreviation: String,
    @JvmField val fullName: String? = null,
    @JvmField val description: String? = null,
)
