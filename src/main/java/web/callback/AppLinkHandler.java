/*
 * Contract for testing whether a URL can open through an app link, and then opening it.
 */
package web.callback;

import android.content.Context;

public interface AppLinkHandler extends WebListener {
    void openByAppLink(Context context, String url);

    boolean canOpenByAppLink(Context context, String url);
}
