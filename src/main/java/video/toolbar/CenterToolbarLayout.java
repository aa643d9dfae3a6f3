/*
 * Shows a single centered play/pause/replay button over the video and reports clicks through
 * CenterToolbarListener. The button appears only after setVisibilityEnabled(true) and only while
 * the root view is at least a minimum width; this is rechecked whenever the root width changes.
 * The host sets the icon state through setPlaying or updatePlayIcon.
 */
package video.toolbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ss.android.lark.openplatform.common.util.ViewUtils2;
import com.ss.android.lark.utils.UIHelper;
import com.tt.miniapp.R;

public class CenterToolbarLayout extends ToolbarPlugin implements View.OnClickListener {

    private ImageView playIcon;
    private CenterToolbarListener listener;
    /**
     * Read from resources on the first visibility check and shared by all instances.
     */
    private static int minWidth;
    private boolean playing;
    private boolean replay;
    private int lastWidth;

    // 单独准备一个变量，防止频繁刷新playIcon
    private boolean pendingPlaying;
    /**
     * Starts false, so the button stays hidden until it is enabled.
     */
    private boolean visibilityEnabled;


    private int getPlayIconRes() {
        if (playing) {
            return R.drawable.microapp_m_material_pause;
        } else if (replay) {
            return R.drawable.microapp_m_material_replay;
        } else {
            return R.drawable.microapp_m_material_play;
        }
    }

    private void addLayoutListener() {
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = rootView.getWidth();
                // Recomputes visibility only when the root width actually changes.
                if (width == lastWidth) return;
                lastWidth = width;
                updateVisibility();
            }
        });
    }

    private void updateVisibility() {
        if (minWidth == 0) {
            minWidth = UIHelper.getDimens(R.dimen.microapp_m_video_center_toolbar_show_min_width);
        }
        // GONE when disabled, unbound or narrower than the minimum width.
        boolean visible = rootView != null && rootView.getWidth() >= minWidth;
        ViewUtils2.setVisibility(playIcon, visibilityEnabled && visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.microapp_m_plugin_center_toolbar;
    }

    @Override
    protected int getRootId() {
        return R.id.video_middle_layout;
    }

    @Override
    public void bindViews(Context context, ViewGroup container) {
        super.bindViews(context, container);
        if (rootView == null) return;
        playIcon = rootView.findViewById(R.id.microapp_m_video_play);

        playIcon.setOnClickListener(this);
        addLayoutListener();

    }

    @Override
    public void onReset() {
        super.onReset();
        updatePlayIcon(false, false);
    }

    void setVisibilityEnabled(boolean visibilityEnabled) {
        this.visibilityEnabled = visibilityEnabled;
        updateVisibility();
    }

    public void setPlaying(boolean playing) {
        // Returns early when the value matches the last one passed here; updatePlayIcon and
        // onReset leave pendingPlaying unchanged, so this filters only repeats of setPlaying
        // itself.
        if (this.pendingPlaying == playing) {
            return;
        }
        this.pendingPlaying = playing;
        updatePlayIcon(playing, this.replay);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.microapp_m_video_play) {
            if (listener != null) {
                // Requests the opposite of the current playing flag.
                listener.onPlayClicked(!playing);
            }
        }
    }

    public void setListener(CenterToolbarListener listener) {
        this.listener = listener;
    }

    public void updatePlayIcon(boolean playing, boolean replay) {
        this.replay = replay;
        this.playing = playing;
        if (playIcon != null) {
            playIcon.setImageResource(getPlayIconRes());
        }
    }

    interface CenterToolbarListener {
        void onPlayClicked(boolean isChecked);
    }
}
