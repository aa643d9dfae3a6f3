/*
 * Declares an Ability that supplies a scene context, a customization adjustment and a per-file
 * check.
 */
package wps.config

import app.diff.SceneContext
import app.preview3.DriveFileInfo
import com.bytedance.ee.bear.browser.plugin.Ability
import drive.thumb.priority.CustomizationAdjust

interface WpsOptimizationConfig : Ability {
    val asyncWpsCostOptimizationCacheHandler: SceneContext
    /**
     * The result is decided per file and per edit flag.
     */
    fun isWpsCostOptimization(data: DriveFileInfo, isEdit: Boolean): Boolean
    val customizationAdjust: CustomizationAdjust
}
