/*
 * Sends chat analytics events through Statistics, each under a fixed event name with the parameter
 * serialized by toJson. The three vote events first combine the parameter with
 * ChatSettingHitPointKeys.COMMON_PARAMS through plus. The plus-click event sends the parameter as
 * given.
 */
package statistics.params

import analytics.ChatSettingHitPointKeys
import analytics.HitPointParam
import com.ss.android.lark.statistics.Statistics

object ChatStatistics {

    fun sendPlusClick(param: HitPointParam) {
        Statistics.sendEvent("im_chat_input_plus_click", param.toJson())
    }

    fun sendVoteCreateClick(param: HitPointParam) {
        // The result of plus is kept and sent, so the common parameters are included.
        val combined = param
                .plus(ChatSettingHitPointKeys.COMMON_PARAMS)
        Statistics.sendEvent("im_chat_vote_create_click", combined.toJson())
    }

    fun sendVoteCardClick(param: HitPointParam) {
        val combined = param
                .plus(ChatSettingHitPointKeys.COMMON_PARAMS)
        Statistics.sendEvent("im_chat_vote_card_click" , combined.toJson())
    }

    fun sendVoteCardView(param: HitPointParam) {
        val combined = param
                .plus(ChatSettingHitPointKeys.COMMON_PARAMS)
        Statistics.sendEvent("im_chat_vote_card_view" , combined.toJson())
    }

}
