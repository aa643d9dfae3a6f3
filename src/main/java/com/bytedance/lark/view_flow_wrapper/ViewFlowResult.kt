package com.bytedance.lark.view_flow_wrapper

/** How a view flow ended: without an error, or with [error]. */
class ViewFlowResult<E>(val error: E? = null)
