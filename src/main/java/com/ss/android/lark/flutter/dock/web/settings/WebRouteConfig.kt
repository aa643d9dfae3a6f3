/*
 * Gson target for one business's route settings; a JSON key that is absent leaves its empty
 * default.
 */
package com.ss.android.lark.flutter.dock.web.settings

import com.google.gson.annotations.SerializedName

class WebRouteConfig {
    @SerializedName("base_path")
    var basePath: String = ""

    @SerializedName("http_url_mapping")
    var httpUrlMapping: Map<String, String> = HashMap()

    @SerializedName("flutter_inner_route_mapping")
    var flutterInnerRouteMapping: Map<String, String> = HashMap()
}
