/*
 * Builds the bottom control bar of a video player: a play/pause/replay button, a current/total
 * time label, a speed label, mute and full-screen buttons, and a seek bar with a floating time
 * label that shows while seeking. Clicks and seek-bar drags become BottomToolbarListener
 * callbacks. The host pushes state back in through setProgress, setDuration, updatePlayState,
 * updateMuteState and setSpeed. bindViews must run before the visibility setters, because the
 * width checks read itemLayout and measure rateText. A seek runs from startSeeking or a touch,
 * through progress updates, to stopSeeking or the touch release.
 */
package video.toolbar;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.norriren.framework.utils.UIUtils;
import com.ss.android.lark.openplatform.common.util.ActivityUtils2;
import com.ss.android.lark.openplatform.common.util.TimeUtils;
import com.ss.android.lark.openplatform.common.util.ViewUtils2;
import com.tt.miniapp.R;

import video.log.VideoLogger;
import app.display.DisplayCutoutUtils;

import java.text.DecimalFormat;

public class BottomToolbarLayout extends ToolbarPlugin implements View.OnClickListener {


    // 调节倍速
    private TextView rateText;
    // 播放按钮
    private ImageView playIcon;
    // 当前倍速
    private float speed = 1;
    // 当前时间/总时长
    private TextView timeText;
    // 进度条
    private SeekBar seekBar;
    // 进度条
    private ViewGroup seekBarLayout;
    // 是否静音
    private ImageView muteIcon;
    /**
     * Current mute state; a mute click flips it before reporting the new value.
     */
    private boolean muted;
    // 全屏按钮
    private ImageView fullScreenIcon;
    private ViewGroup itemLayout;
    /**
     * Seek-bar progress at the moment a seek began, sent to onSeekProgress as the old value when
     * the seek ends.
     */
    private int seekStartProgress;
    // 滑动/拖动进度的快速指示控件
    private TextView seekingTimeText;
    // 底部遮罩
    private View shadowView;

    // 视频总时长
    private int duration;
    // 当前进度
    private int currentProgress;

    //宽度部分
    private static int playSlotWidth;
    /**
     * These static slot widths are filled once by initDimens and shared by every instance;
     * timeWidth holds the measured speed-label text width plus one item margin, which is the room
     * the speed label needs.
     */
    private static int timeWidth;
    /**
     * Fixed room for the time label, which is counted in every width check except the play check.
     */
    private static int timeMaxWidth;
    private static int muteSlotWidth;
    private static int fullScreenSlotWidth;
    /**
     * Last item-row width seen by the layout listener; it starts at 0, so the first real layout
     * triggers a refresh.
     */
    private int layoutWidth;


    //状态部分
    // 进度条是否可见
    private boolean seekBarVisible = true;
    // 进度条是否可用(拖动，点击)
    private boolean seekBarEnabled = true;
    /**
     * Together with replay, this picks the play icon, and its opposite is the state a play click
     * requests.
     */
    private boolean playing;
    private boolean replay;
    // 是否当前正在seek中
    private boolean seeking;
    /**
     * These flags are requested visibilities; whether an item actually shows also depends on the
     * available row width.
     */
    private boolean playVisible = true;
    private boolean rateVisible = true;
    private boolean muteVisible = true;

    private boolean fullScreenVisible = true;

    // 事件监听者
    private BottomToolbarListener listener;

    /**
     * Supplies the application context for resources and the current activity for orientation and
     * cutout size.
     */
    private IAppContext appContext;

    /**
     * 刷新控制区域的可见性
     */
    private void updateSeekVisibility() {
        // While seeking, the bar shows even if setSeekBarVisibility(false) disabled it; INVISIBLE
        // rather than GONE keeps its space in the layout.
        ViewUtils2.setVisibility(seekBar, (seekBarVisible && (seeking || seekBarEnabled))  ? View.VISIBLE : View.INVISIBLE);
        // The floating time label appears only during a seek.
        ViewUtils2.setVisibility(seekingTimeText, (seekBarVisible && seeking) ? View.VISIBLE : View.INVISIBLE);
    }

    // rate, mute, 更新当前视图可见性
    private void updateToolbarItemsVisibility() {
        // The slot widths must exist before the width checks below.
        initDimens();
        int rWidth = playVisible ? playSlotWidth : 0;
        int tWidth = timeMaxWidth;
        int sWidth = rateVisible ? timeWidth : 0;
        int mWidth = muteVisible ? muteSlotWidth : 0;
        int fWidth = fullScreenVisible ? fullScreenSlotWidth : 0;
        // Usable width is the row width minus its horizontal padding.
        final int realWidth = itemLayout.getWidth() - itemLayout.getPaddingLeft() - itemLayout.getPaddingRight();
        // As the row narrows, items drop out in this order: speed, time, mute, full screen, play;
        // each check adds the item's own slot to the slots of the items kept longer. Example with
        // play 40, time 100, speed 30, mute 40, full screen 30 and a 200 row: speed needs 240 and
        // time needs 210, so both hide; mute needs 110 and full screen 70, so both show.
        boolean pause = rateVisible && (realWidth >= rWidth + tWidth + sWidth + mWidth + fWidth);
        boolean ptime = realWidth >= rWidth + tWidth + mWidth + fWidth;
        boolean fmute = muteVisible && (realWidth >= rWidth + mWidth + fWidth);
        boolean fscreen = fullScreenVisible && (realWidth >= rWidth + fWidth);
        boolean fPlay = this.playVisible && realWidth >= rWidth;

        VideoLogger.debug("BottomToolbarLayout","updateToolbarItemsVisibility width: " + rWidth + " "  + tWidth + "  "  + sWidth + " "  + mWidth + " "  + fWidth + " " +  realWidth );
        VideoLogger.debug("BottomToolbarLayout","updateToolbarItemsVisibility visible: rate=" + rateVisible + ", mute=" + muteVisible + ", fullScreen=" + fullScreenVisible + ", play=" + this.playVisible );
        VideoLogger.debug("BottomToolbarLayout","updateToolbarItemsVisibility final visible: rate=" + pause + ", mute=" + fmute + ", fullScreen=" + fscreen + ", play=" + fPlay );
        // GONE removes hidden items from the row layout.
        ViewUtils2.setVisibility(rateText, pause ? View.VISIBLE : View.GONE);
        ViewUtils2.setVisibility(timeText,  ptime ? View.VISIBLE : View.GONE);
        ViewUtils2.setVisibility(muteIcon, fmute ? View.VISIBLE : View.GONE);
        ViewUtils2.setVisibility(fullScreenIcon, fscreen? View.VISIBLE : View.GONE);
        ViewUtils2.setVisibility(playIcon, fPlay? View.VISIBLE : View.GONE);


        // The seek bar hides when the row cannot fit the play and full-screen slots; this uses the
        // full static widths, whatever the item flags say.
        seekBarVisible = realWidth >= playSlotWidth + fullScreenSlotWidth;
        updateSeekVisibility();
    }

    private void updateFullScreenIcon() {
        if (fullScreenIcon != null) {
            fullScreenIcon.setImageResource(fullScreen ? R.drawable.microapp_m_material_fullscreen_exit : R.drawable.microapp_m_material_fullscreen);
        }
        // Wider margins apply only in full screen with landscape or reverse-landscape orientation;
        // both values are inherited plugin state.
        final int orientation = this.orientation;
        boolean validOrientation = fullScreen && (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

        if (playIcon != null) {
            int id = validOrientation ?
                    R.dimen.microapp_m_video_toolbar_margin_play_fullscreen :
                    R.dimen.microapp_m_video_toolbar_margin_play;

            // The cast assumes the icon's layout params are margin params.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) playIcon.getLayoutParams();
            lp.rightMargin = UIUtils.getDimens(appContext.getApplicationContext(), id);
            playIcon.setLayoutParams(lp);
        }
        int id = validOrientation ?
                R.dimen.microapp_m_video_toolbar_margin_other_fullscreen :
                R.dimen.microapp_m_video_toolbar_margin_other;
        if (muteIcon != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) muteIcon.getLayoutParams();
            lp.leftMargin = UIUtils.getDimens(appContext.getApplicationContext(), id);
            muteIcon.setLayoutParams(lp);
        }
        if (fullScreenIcon != null) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) fullScreenIcon.getLayoutParams();
            lp.leftMargin = UIUtils.getDimens(appContext.getApplicationContext(), id);
            fullScreenIcon.setLayoutParams(lp);
        }
        // Cutout padding depends on the same orientation state, so it is refreshed with the icon.
        updatePaddingForOrientation();
    }

    /**
     * In full screen, pads the seek-bar row by the display cutout size on the side where the
     * cutout sits for the current landscape direction. Every other case clears the padding, so an
     * earlier inset does not remain.
     */
    private void updatePaddingForOrientation() {
        if (fullScreen) {
            final int cutoutSize = DisplayCutoutUtils.getDisplayCutoutSize(appContext.getCurrentActivity());
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // 左边有缺口
                seekBarLayout.setPadding(cutoutSize, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                // 右边有缺口
                seekBarLayout.setPadding(0, 0, cutoutSize, 0);
            } else {
                seekBarLayout.setPadding(0, 0, 0, 0);
            }
        } else {
            seekBarLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Playing wins over replay when both flags are set.
     */
    private int getPlayIconRes() {
        if (playing) {
            return R.drawable.microapp_m_material_bottom_pause;
        } else if (replay) {
            return R.drawable.microapp_m_material_bottom_replay;
        } else {
            return R.drawable.microapp_m_material_bottom_play;
        }
    }

    /**
     * Maps a 0–100 seek percentage to a position in the same units as duration and refreshes the
     * labels; for example, 25 with a duration of 60000 gives 15000.
     */
    private void seekToPercent(float progress) {
        currentProgress = (int) (progress * duration / 100);
        updateTimeAndDuration();
        VideoLogger.info("BottomToolbarLayout","seekprogress time" + currentProgress);
    }

    // 发起seek动作
    private void handleStartSeeking() {
        if (seekBar == null) {
            VideoLogger.warn("BottomToolbarLayout","handleStartSeeking seekBar is null");
            return;
        }
        // Switches the views to seeking mode before the start position is read.
        setSeeking(true);
        seekStartProgress = seekBar.getProgress();

        if (listener != null) {
            listener.onSeekStarted();
        }
    }

    // 完成seek动作
    private void handleStopSeeking(float progress) {
        if (seekBar == null) {
            VideoLogger.warn("BottomToolbarLayout","handleStopSeeking seekBar is null");
            return;
        }
        // Leaving seeking mode first restores the item row before any listener runs.
        setSeeking(false);
        // The float is truncated before it is compared with the secondary progress, so 40.9
        // compares as 40.
        final boolean beyond = isBeyondSecondaryProgress((int)progress);
        if (listener != null) {
            // 通知真实的seek进度发生变化
            listener.onSeekProgress(seekStartProgress, progress);
        }
        if (listener != null) {
            // 通知用户seek结束
            listener.onSeekStopped(progress, beyond);
        }
    }

    public void setBottomRateVisibility(boolean isVisibility) {
        VideoLogger.debug("BottomToolbarLayout", "setBottomRateVisibility: " + isVisibility);
        rateVisible = isVisibility;
        updateToolbarItemsVisibility();
    }

    public void setFullScreenVisibility(boolean isVisibility) {
        VideoLogger.debug("BottomToolbarLayout", "setFullScreenVisibility: " + isVisibility);

        fullScreenVisible = isVisibility;
        updateToolbarItemsVisibility();
    }

    public void setSpeed(float speed) {
        this.speed = speed;

        if (rateText != null) {
            if (speed == 1) {
                rateText.setText(R.string.LittleApp_VideoCompt_Speed);
            } else {
                // Non-default speeds show one decimal followed by x, so 1.5 shows 1.5x and 2 shows
                // 2.0x; exactly 1 shows the localized speed label instead.
                String s = new DecimalFormat("0.0").format(this.speed) + "x";
                rateText.setText(s);
            }
        }

    }

    public void setSeekBarVisibility(boolean isVisibility) {
        VideoLogger.debug("BottomToolbarLayout", "setSeekBarVisibility: " + isVisibility);
        // Controls only whether the bar may show outside a seek; the width still decides through
        // seekBarVisible.
        seekBarEnabled = isVisibility;
        updateSeekVisibility();
    }

    /**
     * Runs once per process, because a playSlotWidth above 0 marks the static widths as filled.
     * The speed width is measured from rateText's text at that moment and is not remeasured when
     * setSpeed later changes the text.
     */
    private void initDimens() {
        if (playSlotWidth > 0) return;
        Context context = appContext.getApplicationContext();
        playSlotWidth = UIUtils.getDimens(context, R.dimen.microapp_m_video_toolbar_item_width)
                + UIUtils.getDimens(context, R.dimen.microapp_m_video_toolbar_margin_play);

        timeMaxWidth = UIUtils.getDimens(context, R.dimen.microapp_m_video_time_text_max_width);
        timeWidth = (int) rateText.getPaint().measureText(rateText.getText().toString()) + UIUtils.getDimens(context, R.dimen.microapp_m_video_toolbar_margin_other);
        muteSlotWidth = UIUtils.getDimens(context, R.dimen.microapp_m_video_toolbar_item_width) + UIUtils.getDimens(context, R.dimen.microapp_m_video_toolbar_margin_other);
        fullScreenSlotWidth = UIUtils.getDimens(context, R.dimen.microapp_m_video_toolbar_item_width);
    }

    private void addLayoutListener() {
        itemLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = itemLayout.getWidth();
                // Skips layout passes where the row width is unchanged, so visibility is
                // recomputed only on real resizes.
                if (width == layoutWidth) return;
                layoutWidth = width;
                updateToolbarItemsVisibility();
            }
        });
    }
    public BottomToolbarLayout(IAppContext appContext) {
        this.appContext = appContext;
    }

    public void setListener(BottomToolbarListener listener) {
        this.listener = listener;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        updateTimeAndDuration();
    }

    public void startSeeking() {
        handleStartSeeking();
    }

    /**
     * Clears both played and secondary progress, zeroes the time and shows the plain play icon
     * with no replay state.
     */
    public void resetProgress() {
        if (seekBar != null) {
            seekBar.setProgress(0);
            seekBar.setSecondaryProgress(0);
        }
        currentProgress = 0;
        updateTimeAndDuration();
        updatePlayState(false, false);
    }

    public void stopSeeking() {
        // Converts the current position back to a percentage for the stop callback: 30000 of
        // 120000 gives 25, and a zero duration gives 0.
        float progress = duration > 0 ? ((100.0f * currentProgress) / duration) : 0;
        handleStopSeeking(progress);
    }

    public void setSecondaryProgress(int progress) {
        if (seekBar != null) {
            seekBar.setSecondaryProgress(progress);
        }
    }


    /**
     * Turns a drag distance in pixels into a change relative to the current position: divide by
     * scaledDensity, then add 0.1 percent per unit. Example: 300 px at scaledDensity 3 is 100
     * units, which adds 10 percent. The result is clamped to 0–100, and it is 0 whenever duration
     * is 0.
     */
    public void updateGestureSeekDistance(float distance) {
        VideoLogger.debug("BottomToolbarLayout", "updateGestureSeekDistance: " + distance);
        float dpFactor = 0.1f;
        float dp = distance / appContext.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;

        final float delta = dpFactor * dp;
        float temp = duration > 0 ? ((100.0f * currentProgress) / duration) + delta : 0;
        if (temp < 0) temp = 0;
        if (temp > 100) temp = 100;
        if (seekBar != null) {
            // The bar takes the truncated integer, while seekToPercent keeps the fractional value
            // for the time label.
            seekBar.setProgress((int) temp);
        }
        seekToPercent(temp);
    }

    public void updateMuteState(boolean mute) {
        this.muted = mute;
        if (muteIcon != null) {
            if (muted) {
                muteIcon.setImageResource(R.drawable.microapp_m_material_muted);
            } else {
                muteIcon.setImageResource(R.drawable.microapp_m_material_unmuted);
            }
        }
    }

    public void updatePlayState(boolean playing, boolean replay) {
        this.replay = replay;
        this.playing = playing;
        if (playIcon != null) {
            playIcon.setImageResource(getPlayIconRes());
        }
    }

    /**
     * While seeking, the thumb drawable and offset switch to their seeking variants, the shadow
     * appears and the item row turns INVISIBLE; leaving seeking reverses each of these.
     */
    public void setSeeking(boolean seeking) {
        this.seeking = seeking;
        Context context = appContext.getApplicationContext();
        updateSeekVisibility();
        if (seekBar != null) {

            seekBar.setThumb(UIUtils.getDrawable(context, seeking ?
                    R.drawable.microapp_m_video_seek_bar_thumb_seeking : R.drawable.microapp_m_video_seek_bar_thumb));
            seekBar.setThumbOffset(UIUtils.getDimens(context, seeking ?
                    R.dimen.microapp_m_video_seekbar_offset_seeking : R.dimen.microapp_m_video_seekbar_offset_normal));
        }
        if (shadowView != null) {
            ViewUtils2.setVisibility(shadowView, seeking ? View.VISIBLE : View.INVISIBLE);
        }
        if (itemLayout != null) {
            ViewUtils2.setVisibility(itemLayout, seeking ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Negative positions are clamped to 0, duration is replaced as well, and the bar gets its
     * percentage from TimeUtils.calcProgress.
     */
    public void setProgress(int current, int duration) {
        if (current < 0) {
            current = 0;
        }
        currentProgress = current;
        this.duration = duration;
        updateTimeAndDuration();
        if (seekBar != null) {
            int percent = TimeUtils.calcProgress(current, duration);
            seekBar.setProgress(percent);
        }
    }

    // 校准时间显示
    public void updateTimeAndDuration() {
        String currentTime = TimeUtils.formatTime(currentProgress);
        String durationTime = TimeUtils.formatTime(duration);
        if (timeText != null) {
            timeText.setText(currentTime + "/" + durationTime);
        }
        // Any exception in this block, such as layout params that are not ConstraintLayout params,
        // is logged and dropped, so the plain time label set above still stands.
        try {
            // The floating label is moved and recolored only while visible, which
            // updateSeekVisibility allows only during a seek.
            if (ViewUtils2.isVisible(seekingTimeText)) {
                // The horizontal bias slides the label along the bar: 30 of 120 gives 0.25. A
                // position of 0 or less, one beyond the duration, or a zero duration pins the
                // label to 0.
                float ratio = duration > 0 && currentProgress > 0 && currentProgress <= duration ? (1f * currentProgress) / duration : 0;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) seekingTimeText.getLayoutParams();
                layoutParams.horizontalBias = ratio;
                seekingTimeText.setLayoutParams(layoutParams);

                Context context = appContext.getApplicationContext();
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(currentTime).append(" / ").append(durationTime);
                ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.microapp_m_video_seeking_time_text));
                // The current time takes one color; the " / " separator and the duration take the
                // other.
                sb.setSpan(span, 0, currentTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan span2 = new ForegroundColorSpan(context.getResources().getColor(R.color.microapp_m_video_seeking_duration_text));
                sb.setSpan(span2, currentTime.length(), sb.length(),  Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                seekingTimeText.setText(sb);
            }
        } catch (Exception e) {
            VideoLogger.error("BottomToolbarLayout","updateTimeAndDuration exception", e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.microapp_m_plugin_bottom_toolbar;
    }

    @Override
    protected int getRootId() {
        return R.id.microapp_m_video_bottom_layout;
    }

    @Override
    public void bindViews(Context context, ViewGroup container) {
        super.bindViews(context, container);
        // Without a root view the views stay unbound.
        if (rootView == null) return;
        itemLayout = rootView.findViewById(R.id.microapp_m_video_bottom_item_layout);
        playIcon = rootView.findViewById(R.id.microapp_m_video_bottom_play);
        timeText = rootView.findViewById(R.id.microapp_m_video_time_play);
        seekBar = rootView.findViewById(R.id.microapp_m_video_seekbar);
        seekBarLayout = rootView.findViewById(R.id.microapp_m_video_seekbar_layout);
        muteIcon = rootView.findViewById(R.id.microapp_m_video_mute);
        fullScreenIcon = rootView.findViewById(R.id.microapp_m_video_full_screen);
        rateText = rootView.findViewById(R.id.microapp_m_video_rate);
        shadowView = rootView.findViewById(R.id.microapp_m_video_shadow);
        seekingTimeText = rootView.findViewById(R.id.microapp_m_video_seeking_progress_text);

        fullScreenIcon.setOnClickListener(this);
        playIcon.setOnClickListener(this);
        muteIcon.setOnClickListener(this);
        rateText.setOnClickListener(this);

        // Below API 23 the bar uses a separate progress drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            seekBar.setProgressDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.microapp_m_video_seek_bar_api22, null ));
        }

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags move the time label here; programmatic progress is already shown
                // by setProgress.
                if (fromUser) {
                    seekToPercent(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                handleStartSeeking();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                handleStopSeeking(seekBar.getProgress());
            }
        });
        // Applies the icon, margins and cutout padding for the current orientation, then starts
        // watching the row width.
        updateFullScreenIcon();
        addLayoutListener();
    }

    @Override
    public void onReset() {
        // Restores speed 1, unmuted state, zero progress and the play icon.
        setSpeed(1);
        updateMuteState(false);
        resetProgress();
    }

    @Override
    public void onOrientationChanged(boolean fullScreen, int orientation) {
        super.onOrientationChanged(fullScreen, orientation);
        updateFullScreenIcon();
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Returns false when the seek bar is not bound.
     */
    public boolean isBeyondSecondaryProgress(int progress) {
        return seekBar != null && progress > seekBar.getSecondaryProgress();
    }

    public void setBottomMuteVisibility(boolean isVisibility) {
        VideoLogger.debug("BottomToolbarLayout", "setBottomMuteVisibility: " + isVisibility);
        this.muteVisible = isVisibility;
        updateToolbarItemsVisibility();
    }

    public void setBottomPlayVisibility(boolean isVisibility) {
        VideoLogger.debug("BottomToolbarLayout", "setBottomPlayVisibility: " + isVisibility);

        this.playVisible = isVisibility;
        updateToolbarItemsVisibility();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.microapp_m_video_full_screen) {
            // Toggles the activity orientation directly, then notifies the listener.
            ActivityUtils2.toggleOrientation(appContext.getCurrentActivity());
            if (listener != null) {
                listener.onFullScreenClicked();
            }
        } else if (view.getId() == R.id.microapp_m_video_bottom_play) {
            if (listener != null) {
                // Sends the requested state, the opposite of the current playing flag; the icon
                // changes only when the host calls updatePlayState.
                listener.onPlayClicked(!playing);
            }
        } else if (view.getId() == R.id.microapp_m_video_mute) {
            if (listener != null) {
                // The mute state flips only when a listener exists, and the new value is then
                // reported.
                updateMuteState(!muted);
                listener.onMuteClicked(muted);
            }
        } else if (view.getId() == R.id.microapp_m_video_rate) {
            if (listener != null) {
                listener.onRateClicked();
            }
        }
    }

    /**
     * All progress values in these callbacks are seek-bar percentages; onSeekProgress receives the
     * start and end of one seek.
     */
    interface BottomToolbarListener {
        void onPlayClicked(boolean isChecked);
        void onMuteClicked(boolean isChecked);
        void onSeekStarted();
        void onSeekStopped(float progress, boolean beyondSecondary);
        void onSeekProgress(int oldProgress, float newProgress);
        void onRateClicked();
        void onFullScreenClicked();

    }
}
