/*
 * Holds the attached page view, cleared by detachView, and offers empty lifecycle hooks for
 * subclasses to override.
 */
package app.presenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A page's presenter: its page ({@link PresenterView}) is attached after the page's views are
 * made and detached when they go; it follows the page's life through the on... calls, which do
 * nothing unless a presenter overrides them.
 */
public abstract class Presenter {
    @Nullable
    private PresenterView view;

    public void attachView(PresenterView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    @Nullable
    public PresenterView getView() {
        return view;
    }

    /**
     * Lets callers check before using getView, which gives null while no page is attached.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Both bundles may be null; a presenter overriding this must check them.
     */
    public void onPostCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    /**
     * Receives an activity result's request and result codes; the data intent may be null.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }
}
