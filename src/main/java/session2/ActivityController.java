/*
 * Defines a two-method contract: start, which receives an Android Activity, and stop, which takes
 * no arguments.
 */
package session2;

import android.app.Activity;

public interface ActivityController {
    void start(Activity context);

    void stop();
}
