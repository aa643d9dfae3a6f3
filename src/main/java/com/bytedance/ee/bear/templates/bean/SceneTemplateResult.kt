/*
 * The fields keep their defaults (code 0) until a parser sets them.
 */
package com.bytedance.ee.bear.templates.bean

/** The answer to a scene template request: its code (0 for success, -1 when it could not be read), message and data. */
class SceneTemplateResult {
    var code: Int = 0
    var msg: String? = null
    var data: SceneTemplateData? = null
}
