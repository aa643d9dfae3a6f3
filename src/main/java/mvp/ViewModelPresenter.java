/*
 * Base for meeting views bound to a view model. When the view model is a UIStateSource, the
 * constructor subscribes to its UI states; each state is stored and passed to onUiStateChanged.
 * onDestroy unsubscribes by passing null and clears the stored state. The host is taken as any
 * Object and kept only when it is a MeetingControl, so getMeetingViewHost and getActivity can
 * return null. Lifecycle, back-key and immersed-layout hooks do nothing here, for subclasses to
 * override.
 */
package mvp;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ss.vc.ez_mvvm.UIStateSource;

import ui.callback.MeetingControl;

import com.ss.android.vc.framework.ui.immersed.ImmersedComposer;
import com.ss.android.vc.framework.ui.immersed.ImmersedLayoutListener;

/**
 * A meeting view driven by its view model: it shows in its container, is told of each UI state
 * (of type S) the view model gives it ({@link #dispatchUiState} calls {@link #onUiStateChanged}),
 * and follows the meeting screen's lifecycle, back key and immersed layout. The key names the
 * meeting, the creating id the user it was made for; the host is the meeting screen that holds it.
 */
@SuppressWarnings("unchecked")
public abstract class ViewModelPresenter<VM, S> implements ImmersedLayoutListener {
    private final String key;
    private final String creatingId;
    private final VM viewModel;
    private final ViewGroup container;
    private final MeetingControl meetingViewHost;
    private S uiState;

    public ViewModelPresenter(String key, String creatingId, VM viewModel, ViewGroup container, Object host) {
        this.key = key;
        this.creatingId = creatingId;
        this.viewModel = viewModel;
        this.container = container;
        // Any other host, null included, leaves the field null.
        this.meetingViewHost = host instanceof MeetingControl ? (MeetingControl) host : null;
        // If the view model delivers a state at once on subscribe, onUiStateChanged runs before
        // the subclass's own constructor body has run.
        if (viewModel instanceof UIStateSource) {
            // Each state the view model gives from now on reaches onUiStateChanged.
            ((UIStateSource<S>) viewModel).observeUiState(this::dispatchUiState);
        }
    }

    /** The meeting screen that holds this view; null without one. */
    public MeetingControl getMeetingViewHost() {
        return meetingViewHost;
    }

    /** The meeting screen's Activity; null without a host. */
    public Activity getActivity() {
        return meetingViewHost == null ? null : meetingViewHost.getActivity();
    }

    /** The meeting's context this view shows: the view model's last UI state. */
    public S getMeetingContext() {
        return uiState;
    }

    public String getKey() {
        return key;
    }

    public String getCreatingId() {
        return creatingId;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /** The container's context, or null without a container. */
    public Context getContext() {
        return container == null ? null : container.getContext();
    }

    /** The last UI state the view model gave, or null before the first. */
    public S getUiState() {
        return uiState;
    }

    /** Takes the view model's new UI state and tells {@link #onUiStateChanged}. */
    public void dispatchUiState(S state) {
        // Stored before the call, so getUiState and getMeetingContext already give the new state
        // inside onUiStateChanged.
        uiState = state;
        onUiStateChanged(state);
    }

    public abstract void onUiStateChanged(Object data);

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        // Passing null to observeUiState drops the subscription made in the constructor; the same
        // instanceof test guards both calls.
        if (viewModel instanceof UIStateSource) {
            ((UIStateSource<S>) viewModel).observeUiState(null);
        }
        uiState = null;
    }

    /** True when the back key was handled here. */
    public boolean onBackPressed() {
        // Returning false reports the key as not handled here.
        return false;
    }

    @Override
    public void onLayoutImmersed(ImmersedComposer composer) {
    }

    @Override
    public void onLayoutNonImmersed() {
    }
}
