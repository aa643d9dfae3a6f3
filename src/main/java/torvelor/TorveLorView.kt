/*
 * View ability that opens TorveLor with OpenTorveLorParams and is told of talk and call ID
 * changes.
 */
package torvelor

import component3.Ability

interface TorveLorView : Ability {

    fun onTalkStarted()

    fun onTalkEnded()

    // 更新对话 ID
    fun onCallIdUpdated(oldCallId: String, newCallId: String)

    fun openTorveLor(args: OpenTorveLorParams)

    // vlm是否正在收听
    fun isTalking(): Boolean
}
