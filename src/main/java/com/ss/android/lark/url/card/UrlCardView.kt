/*
 * Open view component binding a UrlCardProperty to a View with a URLPreviewView dependency;
 * onRecycle is an empty overridable hook.
 */
package com.ss.android.lark.url.card

import android.view.View
import com.ss.android.lark.tangram.base.style.TCStyle
import app.tangram.component.ViewComponent
import preview.config2.URLPreviewView

open class UrlCardView(
    property: UrlCardProperty,
    style: TCStyle?,
    dependency: URLPreviewView
) : ViewComponent<UrlCardProperty, View, URLPreviewView>(property, style, dependency) {

    open fun onRecycle() {
    }
}
