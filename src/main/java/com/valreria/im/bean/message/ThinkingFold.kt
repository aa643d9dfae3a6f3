package com.valreria.im.bean.message

/** Whether the answer's thinking part is to be folded: its ext says "thinking_need_fold" ("1" or "0"); null when it says nothing. */
fun Message.getThinkingNeedFold(): Boolean? = ext?.get("thinking_need_fold")?.let { it == "1" }

/** Whether the thinking part folds once the answer ends: its ext says "fold_think_on_end" ("1" or "0"); null when it says nothing. */
fun Message.getFoldThinkOnEnd(): Boolean? = ext?.get("fold_think_on_end")?.let { it == "1" }

/** Whether the answer is shown as slides or a summary: its ext's "answer_style" is "ppt" or "summary". */
fun Message.isPptOrSummaryStyle(): Boolean = ext?.get("answer_style").let { it == "ppt" || it == "summary" }
