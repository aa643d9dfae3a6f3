/*
 * A static, mutable field for the Application, which stays null until it is assigned.
 */
package app.runtime2;

import android.app.Application;

/** Holds the running Application; the start (LarkApplication) sets it. */
public final class AppContextHolder {

    public static Application application;

    private AppContextHolder() {
    }
}
