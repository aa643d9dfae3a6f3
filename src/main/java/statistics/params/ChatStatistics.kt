package statistics.params

import analytics.ChatSettingHitPointKeys
import analytics.HitPointParam
import com.ss.android.lark.statistics.Statistics

object ChatStatistics {

    fun sendPlusClick(param: HitPointParam) {
        Statistics.sendEvent("im_chat_input_plus_click", param.toJson())
    }

    fun sendVoteCreateClick(param: HitPointParam) {
        // The result of plus is not kept; only what param itself holds is sent.
        param
                .plus(ChatSettingHitPointKeys.COMMON_PARAMS)
        Statistics.sendEvent("im_chat_vote_create_click", param.toJson())
    }

    fun sendVoteCardClick(param: HitPointParam) {
        param
                .plus(ChatSettingHitPointKeys.COMMON_PARAMS)
        Statistics.sendEvent("im_chat_vote_card_click" , param.toJson())
    }

    /**
     * Sends under the same event name as sendVoteCardClick, so views and clicks cannot be told
     * apart by event name.
     */
    fun sendVoteCardView(param: HitPointParam) {
        param
                .plus(ChatSettingHitPointKeys.COMMON_PARAMS)
        Statistics.sendEvent("im_chat_vote_card_click" , param.toJson())
    }

}
