/*
 * Registers the toast behavior of ToastCodeHandler under error code 4400 through its annotation.
 */
package passport.codehandler

import com.ss.android.lark.passport.infra.base.network.inter.CodeHandlerAnno

@CodeHandlerAnno(code = 4400)
class Code4400Handler : ToastCodeHandler()
