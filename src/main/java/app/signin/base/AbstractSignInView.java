/*
 * setListener passes to showData, which passes to setCallback, whose default drops the listener;
 * create and destroy stay abstract.
 */
package app.signin.base;

/**
 * Base of the sign-in views. The listener arrives through setListener; a view takes it by
 * overriding setListener, showData or setCallback, whichever it names.
 */
public abstract class AbstractSignInView<L> implements SignInView<L> {

    @Override
    public void setListener(L listener) {
        showData(listener);
    }

    /**
     * Overrides SignInView's default showData, which calls setListener; without it, setListener
     * and showData would call each other endlessly.
     */
    public void showData(L listener) {
        setCallback(listener);
    }

    public void setCallback(L listener) {
    }

    /** Shows that the step is busy; a view with a loading state overrides it. */
    public void showLoading() {
    }
}
