/*
 * Widget contract: bind and unbind a TextView, expose type, label, content, extra and key strings,
 * draw or attach over a Spanned, and set visibility.
 */
package richtext.span

import android.text.Spanned
import android.widget.TextView
import app.markdown.render2.TextViewBinder

interface TextWidget : TextViewBinder {
    val dataType: String
    
    fun bindView(textView: TextView)
    fun unbindView(textView: TextView)
    
    fun getLabel(): String
    fun getContentText(): String
    fun getExtraValue(): String
    fun getKeyValue(): String
    
    fun drawSpan(textView: TextView, spanned: Spanned)
    fun attachSpan(textView: TextView, spanned: Spanned)
    
    fun setVisible(visible: Boolean)
}
