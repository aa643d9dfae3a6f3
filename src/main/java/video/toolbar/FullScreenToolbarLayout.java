/*
 * Provides the full-screen overlay with a lock toggle and a screenshot button, and reports both
 * through FullScreenToolbarListener. Locking hides the screenshot button and shows a lock hint.
 * The hint appears only on the first lock after each reset and goes away on unlock or when the
 * toolbar becomes invisible. In full screen, the root padding follows the display cutout side for
 * the landscape direction; setLockAvailable and setScreenshotAvailable decide whether the controls
 * show at all.
 */
package video.toolbar;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.openplatform.common.util.ViewUtils2;
import com.tt.miniapp.R;

import app.display.DisplayCutoutUtils;

public class FullScreenToolbarLayout extends ToolbarPlugin implements View.OnClickListener {
    private ViewGroup lockLayout;
    private ImageView lockIcon;
    private TextView lockText;
    private ImageView screenshotIcon;

    private boolean locked;
    // 上次展示锁屏文案的可见状态
    private boolean lockTextShown;
    // 是否有加锁功能
    private boolean lockAvailable;
    // 是否有截图功能
    private boolean screenshotAvailable;

    private FullScreenToolbarListener listener;

    private IAppContext appContext;

    public FullScreenToolbarLayout(IAppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.microapp_m_plugin_full_screen_toolbar;
    }

    @Override
    protected int getRootId() {
        return R.id.microapp_m_video_toolbar_root_layout;
    }

    @Override
    public void bindViews(Context context, ViewGroup container) {
        super.bindViews(context, container);
        // Requires a bound root view.
        lockLayout = rootView.findViewById(R.id.microapp_m_video_toolbar_lock_layout);
        lockIcon = rootView.findViewById(R.id.microapp_m_video_toolbar_lock_icon);
        lockText = rootView.findViewById(R.id.microapp_m_video_toolbar_lock_text);
        screenshotIcon = rootView.findViewById(R.id.microapp_m_video_toolbar_screenshot_icon);

        lockLayout.setOnClickListener(this);
        screenshotIcon.setOnClickListener(this);
    }

    @Override
    public void onReset() {
        super.onReset();
        locked = false;
        lockTextShown = false;
        updateLockViews();
    }

    @Override
    public void onOrientationChanged(boolean fullScreen, int orientation) {
        super.onOrientationChanged(fullScreen, orientation);
        updatePaddingForOrientation();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Rechecks the hint, so it hides as soon as the toolbar is no longer visible.
        updateLockText();

    }

    /**
     * Pads the root view by the cutout size on the cutout side in full-screen landscape or reverse
     * landscape, and clears the padding otherwise.
     */
    private void updatePaddingForOrientation() {
        if (fullScreen) {
            final int cutoutSize = DisplayCutoutUtils.getDisplayCutoutSize(appContext.getCurrentActivity());
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // 左边有缺口
                rootView.setPadding(cutoutSize, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                // 右边有缺口
                rootView.setPadding(0, 0, cutoutSize, 0);
            } else {
                rootView.setPadding(0, 0, 0, 0);
            }
        } else {
            rootView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Flips the lock, refreshes the icons and the hint, then reports the new state.
     */
    private void toggleLock() {
        locked = !locked;
        updateLockViews();
        updateLockText();
        if (listener != null) {
            listener.onLockChanged(locked);
        }
    }

    // 更新锁屏文案
    private void updateLockText() {
        // 初始化显示文案的提示
        if (locked && !lockTextShown) {
            // Example: the first lock shows the hint, unlocking hides it, and locking again keeps
            // it hidden.
            ViewUtils2.setVisibility(lockText, View.VISIBLE);
            lockTextShown = true;
        } else if (!locked) {
            ViewUtils2.setVisibility(lockText, View.GONE);
        }

        // 工具栏不可见后消失
        if (!this.visible && lockTextShown) {
            // Hides the hint whenever the inherited visible flag is false.
            ViewUtils2.setVisibility(lockText, View.GONE);
        }
    }

    private void updateLockViews() {
        // INVISIBLE keeps the controls' space; the screenshot button also hides while locked.
        ViewUtils2.setVisibility(lockLayout, lockAvailable ?  View.VISIBLE : View.INVISIBLE);
        ViewUtils2.setVisibility(screenshotIcon, screenshotAvailable && !locked ? View.VISIBLE : View.INVISIBLE);
        if (lockIcon != null) {
            lockIcon.setImageResource(locked ? R.drawable.microapp_m_video_lock : R.drawable.microapp_m_video_unlock);
        }
    }

    public void setLockAvailable(boolean lockAvailable) {
        this.lockAvailable = lockAvailable;
        updateLockViews();
    }

    public void setScreenshotAvailable(boolean screenshotAvailable) {
        this.screenshotAvailable = screenshotAvailable;
        updateLockViews();
    }

    public void setListener(FullScreenToolbarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Matches clicks by view identity rather than by id.
        if (view == lockLayout) {
            toggleLock();
        } else if (view == screenshotIcon) {
            if (listener != null) {
                listener.onScreenshotClicked();
            }
        }
    }

    public interface FullScreenToolbarListener {

        void onScreenshotClicked();

        void onLockChanged(boolean locked);
    }
}
