/*
 * Shows a pop-up window listing translation languages and passes the user's choice on. The
 * constructor stores its inputs and then calls initPopup. initAttributes sets the content layout,
 * full width, a height based on the screen and dimming, and initRootView and initViews wire the
 * root view and a vertical RecyclerView backed by LanguageSelectAdapter2. A tap on a row dismisses
 * the window, reports a click event using data from the current meeting, and then calls the
 * caller's listener. showPopup displays the window anchored at the bottom of a given view.
 */
package translate.language;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.presenter.MeetingInfo;

import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.DeviceUtils2;
import com.ss.android.vc.common.utils.VcCommonUtils;
import com.ss.android.vc.meeting.module.chat.LanguageInfo;
import com.ss.android.vc.statistics.event2.VcTranslateEvent;
import com.ss.vc.base.platform.impl.Logger;

import drawable.builder.ShapeDrawablesKt;

import popup.BasePopWindow;

import meeting.MeetingSessionManager;

import java.util.List;

public class TranslateLanguagePopup extends BasePopWindow<TranslateLanguagePopup> {

    protected final Context context;
    RecyclerView languageList;
    LanguageSelectAdapter2 adapter;
    private List<LanguageInfo> languages;
    private String selectedCode;
    private LanguageSelectListener listener;


    public TranslateLanguagePopup(Context context, String selectedCode, List<LanguageInfo> languages, LanguageSelectListener listener) {
        this.context = context;
        this.selectedCode = selectedCode;
        this.languages = languages;
        this.listener = listener;
        // Called last because initViews and initAttributes read the context, selectedCode,
        // languages and listener fields assigned above.
        initPopup(context);
    }

    /**
     * Static factory that only calls the constructor with the same arguments.
     */
    public static TranslateLanguagePopup create(Context context, String selectedCode, List<LanguageInfo> languages, LanguageSelectListener listener) {
        return new TranslateLanguagePopup(context, selectedCode, languages, listener);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    protected void initViews(View view, TranslateLanguagePopup drInfoViewMapWindow) {

        languageList = (RecyclerView) findView(R.ViewIds.translate_language_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        languageList.setLayoutManager(mLayoutManager);
        findView(R.ViewIds.dialog_content_view).setBackground(ShapeDrawablesKt.TopRoundedBodyBox());
        // Wraps the caller's listener: the window is dismissed on every forwarded selection, even
        // when listener is null, but the click event is sent and the caller notified only when
        // listener is non-null.
        adapter = new LanguageSelectAdapter2(selectedCode, languages, new LanguageSelectListener() {
            @Override
            public void onLanguageSelected(String key, String displayName) {
                dismiss();
                if (listener != null) {
                    // With no current meeting, the event is sent with null as its second argument
                    // instead of the meeting's value.
                    MeetingInfo meetingInfo = MeetingSessionManager.getInstance().getCurrentMeeting();
                    VcTranslateEvent.sendTranslateLanguageClickEvent(key, meetingInfo != null ? meetingInfo.bridgeFinishStartedRecordingSession() : null);
                    listener.onLanguageSelected(key, displayName);
                }
            }
        });
        languageList.setAdapter(adapter);
    }

    @Override
    protected void initRootView(View view, TranslateLanguagePopup drInfoViewMapWindow) {
        popupRootView = (FrameLayout) findView(R.ViewIds.translate_language_popup_root_view);
    }

    @Override
    public String getLogTag() {
        return "TranslateLanguageSelectPopUpWindow";
    }

    @Override
    protected void initAttributes() {
        setContentViewId(R.layout.vc_dialog_language_select);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 80% of the screen height, truncated by the int cast; for example, 2001 px
        // gives 1600.8, stored as 1600.
        setHeight((int) (DeviceUtils2.getScreenHeight(context) * 0.8));
        setFocusable(true);
        setOutsideTouchable(true);
        setDimColor(VcCommonUtils.getColor(R.color.bg_mask));
        setDimAmount(1f);
    }

    public void showPopup(View rootView) {

        // A null root view is ignored, and nothing is shown.
        if (rootView != null) {
            // Exceptions from showAtLocation are caught and logged at info level with their
            // message, instead of reaching the caller.
            try {
                showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

            } catch (Exception e) {
                Logger.logInfo("TranslateLanguageSelectPopUpWindow", "[operateWindow]", "show fail. " + e.getMessage());
            }
        }
    }
}
