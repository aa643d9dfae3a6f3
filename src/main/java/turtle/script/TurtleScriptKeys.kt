/*
 * Builds a key by appending the entity's script version to its script key, with no separator.
 */
package turtle.script

import com.ss.android.lark.export.entity.turtle.TurtleCanvasEntity

object TurtleScriptKeys {

    /**
     * 以脚本 key 与版本号拼接生成 key。
     */
    @JvmStatic
    fun buildScriptKey(entity: TurtleCanvasEntity): String {
        return entity.scriptKey + entity.scriptVersion
    }
}
