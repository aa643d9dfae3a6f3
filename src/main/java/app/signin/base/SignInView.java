package app.signin.base;

/** The view of a sign-in step; its listener [L] takes the user's actions. */
public interface SignInView<L> {
    void create();

    void destroy();

    void setListener(L listener);

    /** What a step's view hands the user's actions to. */
    interface ViewData {
    }
}
