package runtime;

/** The event transport; its name labels the scheduler's log. */
public final class Transport {
    private Transport() {
    }
}
