/*
 * Reads a handler's error code from the CodeHandlerAnno on its runtime class, and gives null when
 * the class has no such annotation.
 */
package passport.codehandler

import app.network4.NetworkErrorHandler
import com.ss.android.lark.passport.infra.base.network.inter.CodeHandlerAnno

object HandlerCodeResolver {

    fun getHandlerCode(handler: NetworkErrorHandler): Int? {
        val anno: CodeHandlerAnno? = handler.javaClass.getAnnotation(CodeHandlerAnno::class.java)
        return anno?.code
    }

}
