package com.ss.android.vc.meeting.basedialog;

import android.app.Activity;
import android.view.Gravity;

/**
 * The pad's meeting dialog: a card in the middle of the screen, one per {@link PadDialogScene}. P is
 * the presenter it belongs to, D the view dependency its content reads.
 */
public class MeetingPadDialog<P, D> extends BaseDialog3 {
    private final P presenter;
    private final D viewDependency;
    private final PadDialogScene scene;
    private final boolean cancelOnTouchOutside;
    private final boolean dimBehind;
    /** The meeting and the saved state the dialog was opened for. */
    protected final String mMeetingId;
    protected final String mTag;
    private boolean autoChange = true;

    public MeetingPadDialog(Activity activity, P presenter, D viewDependency, PadDialogScene scene,
                            boolean cancelOnTouchOutside, boolean dimBehind) {
        super(activity);
        this.presenter = presenter;
        this.viewDependency = viewDependency;
        this.scene = scene;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.dimBehind = dimBehind;
        this.mMeetingId = null;
        this.mTag = null;
    }

    public MeetingPadDialog(Activity activity, String meetingId, String stateTag, Object onFps,
                            PadDialogScene scene, boolean cancelOnTouchOutside, boolean dimBehind) {
        super(activity, meetingId, stateTag, onFps);
        this.presenter = null;
        this.viewDependency = null;
        this.scene = scene;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        this.dimBehind = dimBehind;
        this.mMeetingId = meetingId;
        this.mTag = stateTag;
    }

    /** Whether the dialog turns into the phone's form by itself when the window gets narrow. */
    public boolean isAutoChange() {
        return autoChange;
    }

    public void setAutoChange(boolean autoChange) {
        this.autoChange = autoChange;
    }

    public P getPresenter() {
        return presenter;
    }

    public D getViewDependency() {
        return viewDependency;
    }

    public PadDialogScene getScene() {
        return scene;
    }

    @Override
    public void initDialog(Activity activity) {
        super.initDialog(activity);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    @Override
    public boolean isDialogBackgroundVisible() {
        return dimBehind;
    }

    @Override
    public String getDialogTag() {
        return scene != null ? scene.name() : super.getDialogTag();
    }

    @Override
    protected int windowGravity() {
        return Gravity.CENTER;
    }
}
