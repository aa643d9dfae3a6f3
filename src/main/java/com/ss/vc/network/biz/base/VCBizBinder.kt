package com.ss.vc.network.biz.base

/** Binds the answer of a meeting request ([RESULT]) to the caller that waits for it. */
interface VCBizBinder<RESULT>
