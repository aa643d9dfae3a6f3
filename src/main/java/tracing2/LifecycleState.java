package tracing2;

/** Whether a named trace is reported: 1 when its source enables it, 0 when not. */
final class LifecycleState {
    private static final LifecycleState INSTANCE = new LifecycleState();

    static LifecycleState getInstance() {
        return INSTANCE;
    }

    int getTraceState(boolean enabled, String name) {
        return enabled ? 1 : 0;
    }
}
