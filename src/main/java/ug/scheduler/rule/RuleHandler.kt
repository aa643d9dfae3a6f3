/*
 * Declares how a rule entity is checked against a channel key, where matching may throw
 * RuleException.
 */
package ug.scheduler.rule

import com.ss.android.lark.ug.scheduler.common.exception.RuleException
import com.ss.android.lark.ug.scheduler.rule.entity.RuleEntity
import session.key.ChannelKey

/**
 * @Description Rule处理器
 */
interface RuleHandler {

    /**
     * 判断规则是否满足要求
     */
    @Throws(RuleException::class)
    fun matches(channelKey: ChannelKey, ruleEntity: RuleEntity): Boolean

    fun clear()
}
