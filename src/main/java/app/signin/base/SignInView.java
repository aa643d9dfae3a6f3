/*
 * showData's default only forwards to setListener, so an implementation that overrides setListener
 * alone handles both.
 */
package app.signin.base;

/** The view of a sign-in step; its listener [L] takes the user's actions. */
public interface SignInView<L> {
    void create();

    void destroy();

    void setListener(L listener);

    /** Hands the view its listener again, as a presenter does when it binds the step's data. */
    default void showData(L listener) {
        setListener(listener);
    }

    /** What a step's view hands the user's actions to. */
    interface ViewData {
    }
}
