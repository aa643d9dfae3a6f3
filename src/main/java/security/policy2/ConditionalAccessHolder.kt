/*
 * Looks up the conditional-access module from the application's dependency container on every
 * call; this holder keeps no cached instance of its own.
 */
package security.policy2

import app.di.resolveApplication
import com.ss.android.lark.utils.LarkContext

class ConditionalAccessHolder {

    companion object {

        fun getConditionalAccess(): ConditionalAccess {
            val module = LarkContext.getApplication()
                .resolveApplication(ConditionalAccess::class.java)
            return module
        }
    }

}
