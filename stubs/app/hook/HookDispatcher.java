package app.hook;

/**
 * Stand-in for the build tool's method hook dispatcher: instrumented calls (here a view added to
 * or removed from a window) report their enter and exit with their arguments. No hook is
 * installed in this build, so nothing is told.
 */
public final class HookDispatcher {

    private HookDispatcher() {
    }

    public static void dispatchEnter(Object[] args) {
    }

    public static void dispatchExit(Object[] args) {
    }
}
