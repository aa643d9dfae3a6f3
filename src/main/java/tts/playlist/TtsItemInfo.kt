/*
 * Holds one playback item's document token, type, title, owner, icon info and optional animation
 * resource, with value equality over all six fields.
 */
package tts.playlist

import com.bytedance.ee.bear.widgets.lottie.CCMLottieRes
import com.bytedance.ee.util.algorithm.StringUtils2

/**
 * TTS播放Item的文档信息[数据载体]
 */
class TtsItemInfo(
    val docToken: String,
    val docType: Int,
    val docTitle: String,
    val docOwner: String,
    val docIconInfo: String,
    val lottieRes: CCMLottieRes?
) {

    companion object {}

    /**
     * Two infos are equal only when all six fields match; lottieRes uses its own equals, so two
     * null values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TtsItemInfo) {
            return false
        }
        if (docToken != other.docToken) {
            return false
        }
        if (docType != other.docType) {
            return false
        }
        if (docTitle != other.docTitle) {
            return false
        }
        if (docOwner != other.docOwner) {
            return false
        }
        if (docIconInfo != other.docIconInfo) {
            return false
        }

        if (lottieRes != other.lottieRes) {
            return false
        }

        return true
    }

    /**
     * Folds the same six fields as equals with the usual 31 multiplier, using 0 for a null
     * lottieRes, so equal infos hash alike.
     */
    override fun hashCode(): Int {
        var result = docToken.hashCode()
        result = 31 * result + docType
        result = 31 * result + docTitle.hashCode()
        result = 31 * result + docOwner.hashCode()
        result = 31 * result + docIconInfo.hashCode()
        result = 31 * result + (lottieRes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Runs docToken through StringUtils2.maskToken, prints only the length of docIconInfo and
        // leaves lottieRes out.
        return "TtsItemInfo(${this.hashCode()}){" +
            "docToken: ${StringUtils2.maskToken(docToken)}" +
            ", docType: $docType" +
            ", docTitle: $docTitle" +
            ", docOwner: $docOwner" +
            ", docIconInfo(length): ${docIconInfo.length}" +
            '}'
    }
}
