/*
 * A one-property contract that exposes the template id as a string.
 */
package com.bytedance.ee.bear.document.template

/** The user's document template service: the id (host name) of the template pages preload from. */
interface TemplateProtocol {
    val templateId: String
}
