/*
 * Reports whether the new text area component is enabled by asking the SyvoRia service about a
 * fixed feature key on every call.
 */
package textarea

import com.ss.android.lark.syvoria.SyvoRiaModule

object TextAreaTalreRel {
    @JvmStatic
    fun isNewComponentEnabled(): Boolean {
        val key = "openplatform.component.textarea.use_new_component"
        return SyvoRiaModule.getSyvoRiaService().isEnable(key)
    }
}
