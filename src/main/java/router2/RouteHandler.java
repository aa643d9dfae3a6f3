/*
 * A routing step: redirect may rewrite a request, and handle may act on it.
 */
package router2;

import android.content.Context;

import com.bytedance.router.RouteRequest;

public interface RouteHandler {
    boolean redirect(RouteRequest request);
    boolean handle(Context context, RouteRequest request);
}
