package webview.util

import android.content.Context
import android.webkit.WebSettings

object UserAgentEncoder {

    fun buildEscapedUserAgent(context: Context): String {
        var defaultUa: String? = null
        // If WebView settings throw, the JVM http.agent property is used instead; if both yield
        // null, an empty string results.
        try {
            defaultUa = WebSettings.getDefaultUserAgent(context.applicationContext)
        } catch (e: Exception) {
            //异常取httpd的User-Agent
            defaultUa = System.getProperty("http.agent")
        }

        val sb = StringBuffer()
        defaultUa?.let {
            val length = defaultUa.length
            for (i in 0 until length) {
                val c = defaultUa[i]
                if (c.code > 0x1f && c.code < 0x7f) {
                    //字符属于ascii可显示字符,范围(0x20-0x7e)
                    sb.append(c)
                } else {
                    // A Kotlin Char is 16 bits, so four lowercase hex digits always cover it.
                    val charStr = String.format("\\u%04x", c.code.toInt())
                    sb.append(charStr)
                }
            }
        }

        return sb.toString()
    }


}
