package com.ss.vc.network.biz.base

/** Sends a meeting request over HTTP, answered with a [RESULT]. */
interface VCBizHttpClient<RESULT>
