/*
 * Binds one upcoming-meeting row: the icon and webinar tag chosen by subtype, the title, an
 * external tenant tag, a time range and meeting ID, and a countdown shown once the start is under
 * 15 minutes away. bindItem measures each text with its own view's paint and passes the widths to
 * layoutByTextWidths, which picks one of four constraint arrangements. A delayed countdownTask,
 * and after it a per-minute listener keyed by this holder's hashCode, recomputes the countdown
 * text and reruns that layout choice on the UI thread. release cancels the pending task and
 * unregisters the listener.
 */
package tab.list.holder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.lark.utils.UIHelper;
import com.ss.android.lark.widget.listener.OnSingleClickListener;
import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.DeviceUtils2;
import com.ss.android.vc.common.utils.MeetingNumberUtils;
import com.ss.android.vc.common.utils.ThreadUtils2;
import com.ss.android.vc.common.utils.VcCommonUtils;
import com.ss.android.vc.common.widget.tag.ExternalTag;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.entity.relation.VCTagDataItem;
import com.ss.android.vc.entity.tab.ZalveVioListItem;
import com.ss.android.vc.meeting.module.tab3.list.view.MeetingListView;
import com.ss.android.vc.meeting.module.tab3.widgets.utils.TimeFormatUtils;
import com.ss.android.vc.meeting.module.tab3.widgets.utils.VCScheduleTimeTaskHelper;
import com.ss.vc.base.platform.impl.Logger;

import drawable.builder.ShapeDrawablesKt;
import tenant.TenantChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc : 即将开始的日程表
 * </pre>
 */
public class UpcomingViewHolder extends BaseViewHolder2 {

    private static final String TAG = "UpcomingViewHolder";

    public ConstraintLayout container;
    private ImageView icon;
    public TextView title;
    private View webinarTag;
    public ExternalTag externalTag;
    public TextView dateRange;
    public TextView meetingId;
    public TextView countdown;
    public View divider;
    /**
     * Replaced on every bind; the click handler reads this field when the click happens, so it
     * always uses the latest bound listener.
     */
    private MeetingListView.ClickListener listener;
    /**
     * Pending delayed update posted by bindItem; removed before each rebind and in release.
     */
    private Runnable countdownTask;
    /**
     * Start of the last bound meeting in epoch milliseconds. The minute listener reads this field
     * rather than a captured value, so a rebind changes what later ticks count down to.
     */
    private Long startTime = 0L;

    public UpcomingViewHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.upcoming_meeting_icon);
        icon.setBackground(ShapeDrawablesKt.primaryCircleBackground());
        container = itemView.findViewById(R.id.upcoming_content_container);
        container.setBackground(ShapeDrawablesKt.gaSelector());
        title = itemView.findViewById(R.id.upcoming_title);
        webinarTag = itemView.findViewById(R.id.upcoming_webinar_tag);
        externalTag = itemView.findViewById(R.id.upcoming_external);
        dateRange = itemView.findViewById(R.id.upcoming_date_range);
        meetingId = itemView.findViewById(R.id.upcoming_meeting_id);
        countdown = itemView.findViewById(R.id.upcoming_countdown);
        divider = itemView.findViewById(R.id.upcoming_divider1);
    }

    /**
     * Reached through updateCountdown's UI-thread post. It sets the text and then reruns the
     * layout choice, because a countdown appearing or turning empty changes which arrangement
     * fits.
     */
    private void setCountdownText(String countdownTextVal, float dateRangeTextWidth, float meetingIdTextWidth, float countdownTextWidth) {
        if (countdown == null) {
            return;
        }
        countdown.setText(countdownTextVal);
        layoutByTextWidths(dateRangeTextWidth, meetingIdTextWidth, countdownTextWidth);
    }

    /**
     * Past the start it shows the right-now string, and under 15 minutes it shows floored minutes
     * plus one: 4 min 10 s left gives 250000 / 60000 + 1 = 5. Otherwise the text is empty,
     * measures as width 0 and sends layoutByTextWidths to the date-range branch.
     */
    private void updateCountdown(float dateRangeTextWidth, float meetingIdTextWidth, long startTime) {
        if (countdown == null) {
            return;
        }
        long now = TimeFormatUtils.currentTimeMillis();
        String countdownTextVal;
        // Strictly later than start; at exactly the start time the offset is 0, which falls into
        // the minutes branch and shows 1.
        if (now > startTime) {
            countdownTextVal = VcCommonUtils.getString(R.string.View_G_RightNowTime);
        } else {
            long offsetMillis = startTime - now;
            if (offsetMillis < 15 * 60 * 1000) {
                countdownTextVal = UIHelper.mustacheFormat(R.string.View_MV_HowManyMinutesLater,
                        "Minutes", String.valueOf((int) (offsetMillis / (60 * 1000) + 1)));
            } else {
                countdownTextVal = "";
            }
        }
        // Measured before posting, so the posted lambda only sets text and relays out.
        float countdownTextWidth = countdown.getPaint() == null ? 0f : countdown.getPaint().measureText(countdownTextVal);
        ThreadUtils2.runOnUiThread(() -> {
            setCountdownText(countdownTextVal, dateRangeTextWidth, meetingIdTextWidth, countdownTextWidth);
        });
    }

    /**
     * showCountdownTime = true, layoutDateRange = false -> 实现日期消失
     */
    private void layoutCountdownOnly() {
        // Stacks the countdown above the meeting ID, both start-aligned with bias 0, and anchors
        // the ID to the parent bottom. Opposite anchors are set to UNSET first because these
        // params persist across binds, and constraints left from another arrangement would still
        // apply.
        final ConstraintLayout.LayoutParams countdownLp = (ConstraintLayout.LayoutParams) countdown.getLayoutParams();
        final ConstraintLayout.LayoutParams meetingIdLp = (ConstraintLayout.LayoutParams) meetingId.getLayoutParams();

        countdownLp.endToStart = ConstraintLayout.LayoutParams.UNSET;
        countdownLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        countdownLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        countdownLp.bottomToTop = R.id.upcoming_meeting_id;
        countdownLp.horizontalBias = 0f;

        meetingIdLp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.startToStart = R.id.upcoming_countdown;
        meetingIdLp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.topToBottom = R.id.upcoming_countdown;
        meetingIdLp.endToStart = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        meetingIdLp.horizontalBias = 0f;
        meetingIdLp.setMargins(0, 0, 0, 0);

        countdown.setLayoutParams(countdownLp);
        meetingId.setLayoutParams(meetingIdLp);
        dateRange.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        countdown.setVisibility(View.VISIBLE);
    }

    /**
     * showCountdownTime = true, layoutDateRange = true
     */
    private void layoutCountdownAndDivider() {
        // Puts the countdown in the date range's slot under the title, then places the divider and
        // meeting ID on the same row. The 8dp start margin separates the ID from the divider.
        final ConstraintLayout.LayoutParams dateRangeLp = (ConstraintLayout.LayoutParams) dateRange.getLayoutParams();
        final ConstraintLayout.LayoutParams meetingIdLp = (ConstraintLayout.LayoutParams) meetingId.getLayoutParams();
        final ConstraintLayout.LayoutParams countdownLp = (ConstraintLayout.LayoutParams) countdown.getLayoutParams();
        final ConstraintLayout.LayoutParams dividerLp = (ConstraintLayout.LayoutParams) divider.getLayoutParams();

        // countdown 替换 date range 位置
        countdownLp.startToStart = R.id.upcoming_title;
        countdownLp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
        countdownLp.topToBottom = R.id.upcoming_title;
        countdownLp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        countdownLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;

        // divider 跟在 countdown 后面
        dividerLp.startToEnd = R.id.upcoming_countdown;
        dividerLp.endToStart = R.id.upcoming_meeting_id;
        dividerLp.topToTop = R.id.upcoming_countdown;
        dividerLp.bottomToBottom = R.id.upcoming_countdown;

        // meeting id
        meetingIdLp.startToStart = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.startToEnd = R.id.upcoming_divider1;
        meetingIdLp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.topToTop = R.id.upcoming_countdown;
        meetingIdLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        meetingIdLp.endToStart = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.bottomToBottom = R.id.upcoming_countdown;
        meetingIdLp.setMargins(VcCommonUtils.dpToPxInt(8), 0, 0, 0);

        countdown.setLayoutParams(countdownLp);
        divider.setLayoutParams(dividerLp);
        meetingId.setLayoutParams(meetingIdLp);
        countdown.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        dateRange.setVisibility(View.GONE);
    }


    /**
     * showCountdownTime = false, layoutDateRange = true, meeting id below date range
     */
    private void layoutDateRangeOnly() {
        // The date range spans to the parent end under the title, with the meeting ID on the next
        // line. Margins are zeroed to drop the 8dp set by the divider arrangements.
        final ConstraintLayout.LayoutParams dateRangeLp = (ConstraintLayout.LayoutParams) dateRange.getLayoutParams();
        final ConstraintLayout.LayoutParams meetingIdLp = (ConstraintLayout.LayoutParams) meetingId.getLayoutParams();

        dateRangeLp.endToStart = ConstraintLayout.LayoutParams.UNSET;
        dateRangeLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        dateRangeLp.topToBottom = R.id.upcoming_title;
        dateRangeLp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
        dateRangeLp.bottomToTop = R.id.upcoming_meeting_id;
        dateRangeLp.horizontalBias = 0f;

        meetingIdLp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.startToStart = R.id.upcoming_date_range;
        meetingIdLp.topToTop = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.topToBottom = R.id.upcoming_date_range;
        meetingIdLp.endToStart = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        meetingIdLp.horizontalBias = 0f;
        meetingIdLp.setMargins(0, 0, 0, 0);

        dateRange.setLayoutParams(dateRangeLp);
        meetingId.setLayoutParams(meetingIdLp);
        dateRange.setVisibility(View.VISIBLE);
        divider.setVisibility(View.GONE);
        countdown.setVisibility(View.GONE);
    }

    /**
     * showCountdownTime = false, layoutDateRange = true, meeting id beside date range
     */
    private void layoutDateRangeAndDivider() {
        // Keeps one row of date range, divider and meeting ID, all vertically aligned to the date
        // range, which is anchored to the parent bottom.
        final ConstraintLayout.LayoutParams dateRangeLp = (ConstraintLayout.LayoutParams) dateRange.getLayoutParams();
        final ConstraintLayout.LayoutParams dividerLp = (ConstraintLayout.LayoutParams) divider.getLayoutParams();
        final ConstraintLayout.LayoutParams meetingIdLp = (ConstraintLayout.LayoutParams) meetingId.getLayoutParams();

        // date range
        dateRangeLp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        dateRangeLp.endToStart = R.id.upcoming_divider1;
        dateRangeLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        dateRangeLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        dateRangeLp.horizontalBias = 0f;

        // divider
        dividerLp.startToEnd = R.id.upcoming_date_range;
        dividerLp.endToStart = R.id.upcoming_meeting_id;
        dividerLp.topToTop = R.id.upcoming_date_range;
        dividerLp.bottomToBottom = R.id.upcoming_date_range;

        // meeting id
        meetingIdLp.startToStart = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.startToEnd = R.id.upcoming_divider1;
        meetingIdLp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.topToTop = R.id.upcoming_date_range;
        meetingIdLp.endToStart = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        meetingIdLp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.topToTop = R.id.upcoming_date_range;
        meetingIdLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        meetingIdLp.bottomToBottom = R.id.upcoming_date_range;
        meetingIdLp.setMargins(VcCommonUtils.dpToPxInt(8), 0, 0, 0);

        dateRange.setLayoutParams(dateRangeLp);
        divider.setLayoutParams(dividerLp);
        meetingId.setLayoutParams(meetingIdLp);
        dateRange.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        countdown.setVisibility(View.GONE);
    }

    /**
     * Chooses an arrangement by whether the row's texts fit the screen width minus 92dp, with 17dp
     * reserved for the divider gap. At density 3 on a 1080px screen the limit is 1080 - 276 =
     * 804px and the gap is 51px, so a 150px countdown plus a 500px ID gives 701 ≤ 804 and the two
     * share a row. Any nonzero countdown width takes the countdown branch.
     */
    private void layoutByTextWidths(float dateRangeTextWidth, float meetingIdTextWidth, float countdownTextWidth) {
        if (dateRange == null || meetingId == null || countdown == null) {
            return;
        }
        // maximum space for the two textview
        final int totalMaxDimension = DeviceUtils2.getScreenWidth() - VcCommonUtils.dpToPxInt(92);
        final int dateRangeMargin = VcCommonUtils.dpToPxInt(17);

        // available dimension
        if (countdownTextWidth > 0) {
            if (countdownTextWidth + meetingIdTextWidth + dateRangeMargin <= totalMaxDimension) {
                // countdown and meeting id on one line
                layoutCountdownAndDivider();
            } else {
                // hide date range
                layoutCountdownOnly();
            }
        } else {
            if (dateRangeTextWidth + meetingIdTextWidth + dateRangeMargin <= totalMaxDimension) {
                // full version
                layoutDateRangeAndDivider();
            } else if (!"GRL-AL10".equalsIgnoreCase(Build.MODEL)) {
                // meeting id below date range
                layoutDateRangeOnly();
            }
        }
    }

    /**
     * Called after the delayed task fires. The hashCode key makes registration happen once, so a
     * rebound holder keeps the widths passed at first registration while still reading the current
     * startTime field.
     */
    private void scheduleCountdown(final float dateRangeTextWidth, final float meetingIdTextWidth) {
        if (dateRange == null || meetingId == null || countdown == null) {
            return;
        }
        if (VCScheduleTimeTaskHelper.instance.hasMinuteListener(String.valueOf(hashCode()))) {
            return;
        }
        VCScheduleTimeTaskHelper.instance.registerMinuteListener(String.valueOf(hashCode()), new VCScheduleTimeTaskHelper.TimerListener() {
            @Override
            public void onMinuteTick() {
                updateCountdown(dateRangeTextWidth, meetingIdTextWidth, startTime);
            }

            @Override
            public void onSecondTick() {

            }

            @Override
            public VCScheduleTimeTaskHelper.TimerScene getScene() {
                return VCScheduleTimeTaskHelper.TimerScene.TAB_LIST;
            }
        });
    }


    /**
     * Fills the row from the model and arranges the countdown. A null model returns early, which
     * leaves the previous bind's content and pending task untouched.
     */
    @Override
    public void bindItem(final ZalveVioListItem model, String tag, MeetingListView.ClickListener
            listener) {
        if (model == null) {
            Logger.logInfo(TAG, "[bind]", "bind upcoming failed. model is null.");
            return;
        }
        this.listener = listener;

        if (model.getMeetingSubType() == VideoChatSettings.SubType.WEBINAR) {
            icon.setImageResource(R.drawable.ud_icon_webinar_outlined);
            webinarTag.setVisibility(View.VISIBLE);
        } else {
            icon.setImageResource(R.drawable.ud_icon_video_outlined);
            webinarTag.setVisibility(View.GONE);
        }
        String meetingTopic = model.getMeetingTopic();
        // For interview meetings, a non-empty topic is wrapped in a template through its name
        // placeholder. An empty topic falls back to the no-title string in either case.
        boolean isInterviewMeeting = model.getMeetingSource() == VideoChat.MeetingSource.VC_FROM_INTERVIEW;
        if (!TextUtils.isEmpty(meetingTopic) && isInterviewMeeting) {
            final Map<String, String> arguments = new HashMap<>();
            arguments.put("name", meetingTopic);
            meetingTopic = UIHelper.mustacheFormat(UIHelper.getString(R.string.View_M_VideoInterviewNameBraces), arguments);
        }
        title.setText(TextUtils.isEmpty(meetingTopic) ? VcCommonUtils.getString(R.string.View_G_ServerNoTitle) : meetingTopic);

        // 判断是否支持external外部租户标签
        final String sameTenantId = model.getSameTenantId();
        // The tag is hidden when the feature is off or the tenant check declines. When it is
        // shown, its text comes from the first tag data item; with no items, or no such object,
        // the tag keeps whatever text it had.
        if (!TenantChecker.instance.isExternalTagEnabled()) {
            externalTag.setVisibility(View.GONE);
        } else if (TenantChecker.instance.shouldShowExternalTag(model.isContainsMultipleTenant(), sameTenantId)) {
            // 设置external标签国际化
            externalTag.setVisibility(View.VISIBLE);
            if (model.getAlvoVo() != null) {
                final List<VCTagDataItem> tagDataItems = model.getAlvoVo().getTagDataItems();
                if (tagDataItems.size() > 0) {
                    final String text = tagDataItems.get(0).getTextVal();
                    externalTag.setTagText(text);
                }
            }

        } else {
            externalTag.setVisibility(View.GONE);
        }

        final String dateRangeTextVal;
        // Sort and end times are in seconds and are scaled to milliseconds here; all-day meetings
        // use the all-day range formatter.
        if (model.getIsAllDay()) {
            dateRangeTextVal = TimeFormatUtils.formatAllDayRange(model.getSortTime() * 1000L,
                    model.getEndTime() * 1000L);
        } else {
            dateRangeTextVal = TimeFormatUtils.formatTimeRange(model.getSortTime() * 1000L, model.getEndTime() * 1000L);
        }

        // Width is measured from the string about to be set rather than from the view, so it is
        // valid before the view has been laid out.
        final float dateRangeTextWidth = dateRange.getPaint() == null ? 0f : dateRange.getPaint().measureText(dateRangeTextVal);
        dateRange.setText(dateRangeTextVal);
        // The ID text is the short label, with the space-formatted number appended only when one
        // exists.
        String meetingIdTextVal = VcCommonUtils.getString(R.string.View_M_MeetingIDShort);
        if (!TextUtils.isEmpty(model.getMeetingNumber())) {
            meetingIdTextVal += MeetingNumberUtils.formatWithSpaces(model.getMeetingNumber());
        }
        final float meetingIdTextWidth = meetingId.getPaint() == null ? 0f : meetingId.getPaint().measureText(meetingIdTextVal);
        meetingId.setText(meetingIdTextVal);


        // schedule countdown text view
        ThreadUtils2.removeCallbacks(countdownTask);
        // The previous bind's task was cancelled just above; on a reused holder it would otherwise
        // run with another meeting's start time.
        final String countdownTextVal;
        long now = TimeFormatUtils.currentTimeMillis();
        long startTimeMillis = model.getSortTime() * 1000L;
        // Stored for the minute listener, which reads this field on each tick.
        startTime = startTimeMillis;
        // Uses >= here, unlike the > in updateCountdown, so at exactly the start time the row
        // shows the right-now string.
        if (now >= startTimeMillis) {
            countdownTextVal = VcCommonUtils.getString(R.string.View_G_RightNowTime);
        } else {
            long offsetMillis = startTimeMillis - now;
            if (offsetMillis < 15 * 60 * 1000) {
                countdownTextVal = UIHelper.mustacheFormat(R.string.View_MV_HowManyMinutesLater,
                        "Minutes", String.valueOf((int) (offsetMillis / (60 * 1000) + 1)));
                // add task to update countdown at the next minute boundary
                countdownTask = new Runnable() {
                    @Override
                    public void run() {
                        updateCountdown(dateRangeTextWidth, meetingIdTextWidth, startTimeMillis);
                        scheduleCountdown(dateRangeTextWidth, meetingIdTextWidth);
                    }
                };
                // The delay is the sub-minute remainder. With 10 min 30 s left the row shows 11
                // and the task fires after 30000 ms, when a whole number of minutes remains; the
                // task then updates the text and hands off to the minute listener.
                ThreadUtils2.runOnUiThreadDelayed(countdownTask, offsetMillis % (60 * 1000));
            } else {
                countdownTextVal = "";
                // when not showing countdown now, schedule it
                countdownTask = new Runnable() {
                    @Override
                    public void run() {
                        updateCountdown(dateRangeTextWidth, meetingIdTextWidth, startTimeMillis);
                        scheduleCountdown(dateRangeTextWidth, meetingIdTextWidth);
                    }
                };
                // With 40 minutes to go, the task is posted after 25 minutes, when 15 minutes
                // remain and the countdown window opens.
                ThreadUtils2.runOnUiThreadDelayed(countdownTask, offsetMillis - 15 * 60 * 1000);
            }
        }

        // The initial layout is chosen synchronously here; later text changes go through
        // updateCountdown.
        final float countdownTextWidth = countdown.getPaint() == null ? 0f : countdown.getPaint().measureText(countdownTextVal);
        countdown.setText(countdownTextVal);

        layoutByTextWidths(dateRangeTextWidth, meetingIdTextWidth, countdownTextWidth);


        // Each bind replaces the handler. It captures this bind's model and does nothing while no
        // listener is set.
        itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (UpcomingViewHolder.this.listener != null) {
                    UpcomingViewHolder.this.listener.onItemClick(v.getContext(), model);
                }
            }
        });
    }

    /**
     * Cancels the pending task and unregisters the minute listener under the same hashCode key.
     * After this, the holder schedules no countdown work until its next bind.
     */
    public void release() {
        com.ss.vc.base.platform.impl.Logger.logInfo(TAG, "destroy", "code:" + hashCode());
        ThreadUtils2.removeCallbacks(countdownTask);
        countdownTask = null;
        VCScheduleTimeTaskHelper.instance.unregisterMinuteListener(String.valueOf(hashCode()));
    }
}
