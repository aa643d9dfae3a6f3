/*
 * Bundles the inputs for a URL preview: the context passed to ContextHolder, an optional lifecycle
 * owner, the preview params, an info listener, long-click handling, focusability and an optional
 * resolver. The constructor only stores its arguments. The params, lifecycle owner and resolver
 * are fixed after construction, while the listener, long-click settings and focusable can be
 * reassigned.
 */
package preview.config2

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.context3.ContextHolder
import com.ss.android.lark.export.params.URLPreviewParams
import app.longclick.LongClickConfig
import resolver.Resolver

public class URLPreviewView: ContextHolder {

    public val lifecycleOwner: LifecycleOwner?

    public val params: URLPreviewParams

    public var vmManager: PreviewInfoListener?

    public var longClickCompat: LongClickConfig?

    public var longClickListener: View.OnLongClickListener?

    public var focusable: Boolean

    public val behavior: Resolver?

    public constructor(
        context: Context,
        lifecycleOwner: LifecycleOwner?,
        vmManager: PreviewInfoListener?,
        params: URLPreviewParams,
        longClickCompat: LongClickConfig? = null,
        longClickListener: View.OnLongClickListener? = null,
        focusable: Boolean = false,
        behavior: Resolver? = null
    ) : super(context) {
        this.lifecycleOwner = lifecycleOwner
        this.vmManager = vmManager
        this.params = params
        this.longClickCompat = longClickCompat
        this.longClickListener = longClickListener
        // This is false unless the caller passes otherwise.
        this.focusable = focusable
        this.behavior = behavior
    }

}
