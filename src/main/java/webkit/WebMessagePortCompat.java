/*
 * Subclasses expose the underlying platform WebMessagePort through getPort.
 */
package webkit;

import android.webkit.WebMessagePort;

public abstract class WebMessagePortCompat {
    public abstract WebMessagePort getPort();

    public static abstract class Callback2 {
    }
}
