/*
 * Models the custom parts of a meeting's AI summary as mutable Kotlin classes whose constructor
 * parameters all default to null. Java callers therefore see public fields through @JvmField, and
 * Kotlin callers can pass only the values they have. CustomSummaryItem's mcustom_sub_type names
 * its kind, but each item can hold every part, and no code checks a part against the kind.
 */
package com.ss.android.lark.pb.videochat_my_ai

import com.ss.android.lark.pb.vc_common.DravinixUser

/** The custom parts of a meeting's AI summary as the server sends them: whether they are on, and each part. */
class CustomSummaryInfo(
    @JvmField var mis_open: Boolean? = null,
    @JvmField var msummary_items: List<CustomSummaryItem>? = null,
)

/** One custom part: its kind, with the to-dos, key point, speaker summaries and golden sentences. */
class CustomSummaryItem(
    @JvmField var mcustom_sub_type: CustomSubType? = null,
    @JvmField var mmy_todo: List<MyTodo>? = null,
    @JvmField var mkey_point: KeyPoint? = null,
    @JvmField var mspeaker_summary: List<SpeakerSummary>? = null,
    @JvmField var mgolden_sentences: List<GoldenSentences>? = null,
) {
    class MyTodo(@JvmField var mcontent: String? = null, @JvmField var mexecutors: List<DravinixUser>? = null)

    class KeyPoint(@JvmField var mcontent: String? = null)

    /**
     * mcontent_percentage is a nullable Double with no range check here.
     */
    class SpeakerSummary(
        @JvmField var mspeaker: DravinixUser? = null,
        @JvmField var mcontent: String? = null,
        @JvmField var mcontent_percentage: Double? = null,
    )

    class GoldenSentences(
        @JvmField var mspeaker: DravinixUser? = null,
        @JvmField var mcontent: String? = null,
        @JvmField var mdescribe: String? = null,
    )
}

/** The kind of a custom summary part. */
enum class CustomSubType(val value: Int) {
    /**
     * Each constant's value is its server code, equal to its ordinal.
     */
    CUSTOM_SUB_UNKNOWN(0),
    MY_TODO(1),
    KEY_POINT(2),
    SPEAKER_SUMMARY(3),
    GOLDEN_SENTENCES(4),
}
