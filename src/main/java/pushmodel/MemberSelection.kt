/*
 * Pairs a member with a list of ids; as ParamsBase it exposes both, member first.
 */
package pushmodel

import params.ParamsBase

data class MemberSelection(
    val member: MemberInfo,
    val memberIds: List<Long>,
) : ParamsBase() {
    override fun getObjects(): Array<Any> = arrayOf(member, memberIds)
}
