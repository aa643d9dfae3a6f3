package callback;

/** Marks a part that lives by its page's lifecycle (an onboarding step shown while the page shows). */
public interface LifecycleEvent {
}
