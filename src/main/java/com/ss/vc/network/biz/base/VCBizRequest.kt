/*
 * Subclasses only supply their command's symbol; RESULT only types the answer.
 */
package com.ss.vc.network.biz.base

import com.ss.vc.base.platform.Symbol

/**
 * A request of the meeting modules to their server, answered with a [RESULT]; its task source
 * names the command.
 */
abstract class VCBizRequest<RESULT> {

    abstract fun getTaskSource(): Symbol
}
