/*
 * Base for widgets that hold a current UI state. The constructor sets the first state without
 * notifying the subclass. dispatchUiState stores each new state before calling the subclass's
 * onUiStateChanged, and onDestroy clears it. The name, alias, container and host are fixed at
 * construction.
 */
package mvp;

import android.view.ViewGroup;

import ui.callback.MeetingControl;

/**
 * A meeting widget driven by one UI state (of type S) it is given: {@link #dispatchUiState} hands
 * each new state to {@link #onUiStateChanged}. The name and alias say which widget it is; the host is
 * the meeting screen that holds it.
 */
public abstract class UiStatePresenter<S> {
    private final String name;
    private final String alias;
    private final ViewGroup container;
    private final MeetingControl meetingViewHost;
    private S uiState;

    public UiStatePresenter(String name, String alias, S state, ViewGroup container, MeetingControl meetingViewHost) {
        this.name = name;
        this.alias = alias;
        this.uiState = state;
        this.container = container;
        this.meetingViewHost = meetingViewHost;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public MeetingControl getMeetingViewHost() {
        return meetingViewHost;
    }

    public S getUiState() {
        return uiState;
    }

    /** Takes the widget's new UI state and tells {@link #onUiStateChanged}. */
    public void dispatchUiState(S state) {
        // Set first, so getUiState already returns the new state inside onUiStateChanged.
        uiState = state;
        onUiStateChanged(state);
    }

    public abstract void onUiStateChanged(Object uiState);

    public void onDestroy() {
        // From here getUiState returns null until the next dispatch.
        uiState = null;
    }
}
