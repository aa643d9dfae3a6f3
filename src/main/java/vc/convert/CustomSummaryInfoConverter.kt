/*
 * Converts a protobuf custom summary message into the app's CustomSummaryInfo entity by walking
 * each summary item and building its to-dos, key point, speaker summaries and golden sentences.
 * Users inside those parts go through convertUser, which hands each one to a new
 * DravinixUserConverter. The converter keeps no state, so calls may come in any order.
 */
package vc.convert

import dravinix.DravinixUserConverter
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.CustomSubType
import com.ss.android.vc.entity.CustomSummaryGoldenSentences
import com.ss.android.vc.entity.CustomSummaryInfo
import com.ss.android.vc.entity.CustomSummaryItem
import com.ss.android.vc.entity.CustomSummaryKeypoint
import com.ss.android.vc.entity.CustomSummaryMyTodo
import com.ss.android.vc.entity.CustomSummarySpeakerSummary
import com.ss.android.lark.pb.vc_common.DravinixUser as PbDravinixUser
import com.ss.android.lark.pb.videochat_my_ai.CustomSummaryInfo as PbCustomSummaryInfo
import converter.Converter2

/**
 * Maps a nullable protobuf CustomSummaryInfo to a nullable entity, and null input yields null.
 */
class CustomSummaryInfoConverter : Converter2<PbCustomSummaryInfo?, CustomSummaryInfo?> {
    private fun convertUser(pbUser: PbDravinixUser?): DravinixUser? {
        return DravinixUserConverter().convert(pbUser)
    }

    override fun convert(pbCustomSummaryInfo: PbCustomSummaryInfo?): CustomSummaryInfo? {
        if (pbCustomSummaryInfo == null) return null

        val isOpen = pbCustomSummaryInfo.mis_open

        val customSummaryItems = mutableListOf<CustomSummaryItem>()
        pbCustomSummaryInfo.msummary_items?.forEach { item ->
            val customSubType = if (item.mcustom_sub_type != null){
                val temp = CustomSubType.fromValue(item.mcustom_sub_type!!.value)
                temp
            } else{
                CustomSubType.CUSTOM_SUB_UNKNOWN
            }

            val myTodo = mutableListOf<CustomSummaryMyTodo>()
            item.mmy_todo?.forEach { myTodoItem ->
                val executors = mutableListOf<DravinixUser>()
                myTodoItem.mexecutors?.forEach {
                    // An executor whose conversion returns null is dropped, so the list may hold
                    // fewer users than mexecutors. A null mexecutors gives an empty list.
                    convertUser(it)?.let { executor ->
                        executors.add(executor)
                    }
                }
                myTodo.add(
                    CustomSummaryMyTodo(
                        myTodoItem.mcontent,
                        executors
                    )
                )
            }

            // A keypoint object is built even when mkey_point is absent, and its content is then
            // null.
            val keyPoint = CustomSummaryKeypoint(
                item.mkey_point?.mcontent
            )
            val speakerSummary = mutableListOf<CustomSummarySpeakerSummary>()
            // Unlike executors, an entry whose speaker converts to null is kept, with a null
            // speaker.
            item.mspeaker_summary?.forEach { speakerSummaryItem ->
                speakerSummary.add(
                    CustomSummarySpeakerSummary(
                        convertUser(speakerSummaryItem.mspeaker),
                        speakerSummaryItem.mcontent,
                        speakerSummaryItem.mcontent_percentage,
                    )
                )
            }

            val goldenSentences = mutableListOf<CustomSummaryGoldenSentences>()
            item.mgolden_sentences?.forEach { goldenSentencesItem ->
                goldenSentences.add(
                    CustomSummaryGoldenSentences(
                        convertUser(goldenSentencesItem.mspeaker),
                        goldenSentencesItem.mcontent,
                        goldenSentencesItem.mdescribe,
                    )
                )
            }
            customSummaryItems.add(
                CustomSummaryItem(
                    customSubType,
                    myTodo,
                    keyPoint,
                    speakerSummary,
                    goldenSentences
                )
            )
        }
        // mis_open must be set, because the !! throws NullPointerException when it is null, even
        // after every item has been converted.
        return CustomSummaryInfo(
            isOpen!!,
            customSummaryItems
        )
    }


}
