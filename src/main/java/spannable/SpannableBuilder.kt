package spannable

import android.text.SpannableStringBuilder

/**
 * The mutable styled text the light text renderer builds: text and spans appended as the
 * renderer goes.
 */
open class SpannableBuilder(text: CharSequence = "") : SpannableStringBuilder(text)
