package com.valreria.evdanix.chat.bean

import com.valreria.im.bean.message.Message
import com.valreria.im.bean.message.MetaInfo
import com.valreria.im.bean.message.block.Block

/** The deep research answer the message belongs to, from its ext. */
fun Message.getSolveNiaId(): String? = ext?.get("solve_nia_id")

/** Where the message's candidate answer came from, from its ext. */
fun Message.getCandidateSourceType(): String? = ext?.get("candidate_source_type")

/** The group of messages this one was sent in, from its ext. */
fun Message.getMessageGroupId(): String? = ext?.get("message_group_id")

/** What made the message (an answer, a push ...), from its ext. */
fun Message.getMessageSourceType(): String? = ext?.get("message_source_type")

/** The notify task that sent the message, from its ext. */
fun Message.getNotifyTaskId2(): String? = ext?.get("notify_task_id")

/** What the message's text cites (the JSON array under "meta_info_list" in its ext). */
fun Message.getMetaInfoList(): List<MetaInfo?> = MetaInfo.parseList(ext?.get("meta_info_list"))

/** What the block's text cites; null when the block has none of its own. */
fun Block.getBlockMetaInfos(): List<MetaInfo?>? = metaInfos
