/*
 * Reduces a voice mix to "1" or "0" flags for reports.
 */
package app.valnolia

/** What a voice mix says in reports: "1" for yes, "0" for no. */
object MixVoiceUtils {
    /** "1" when the shares differ from an even split of the mix; "0" for an even or empty mix. */
    @JvmStatic
    fun hasNonDefaultPercentage(mixList: List<VoiceMixItem>?): String {
        if (mixList.isNullOrEmpty()) return "0"
        // The even share uses integer division: two voices give 50, so 50/50 yields "0" and 60/40
        // yields "1", while one voice at 100 yields "0".
        val even = 100 / mixList.size
        return if (mixList.any { it.percentage != even }) "1" else "0"
    }

    /** "1" when a voice of the mix is one the user created. */
    @JvmStatic
    fun hasUgcVoice(mixList: List<VoiceMixItem>?): String =
        if (mixList?.any { it.voiceItem?.isUgcVoice == true } == true) "1" else "0"
}
