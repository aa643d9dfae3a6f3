/*
 * Checks the full-screen, bottom and centre toolbar layouts. Each binds its views into one shared
 * FrameLayout and reports clicks through its listener. The bottom bar also hides controls when the
 * container is laid out too narrow. The IAppContext given to the layouts supplies only the
 * application context and an app id.
 */
package video.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.tt.miniapp.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mini-app video component's toolbars, inflated into a player container. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarLayoutsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout container = new FrameLayout(context);
    /**
     * Gives no current activity, services or extras, so the layouts run without any of them here.
     */
    private final IAppContext app = new IAppContext() {
        @Override public Context getApplicationContext() { return context; }
        @Override public Activity getCurrentActivity() { return null; }
        @Override public String getAppId() { return "tt-app"; }
        @Override public <T> T findServiceByInterface(Class<T> c) { return null; }
        @Override public Object getExtra(String key) { return null; }
    };

    /**
     * Measures and lays out the container at an exact width and 200 px high, which is when the
     * bottom bar decides what to hide.
     */
    private void layOut(int width) {
        container.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, width, 200);
    }

    @Test
    public void lockingHidesTheScreenshotButtonAndTellsTheListener() {
        FullScreenToolbarLayout toolbar = new FullScreenToolbarLayout(app);
        toolbar.bindViews(context, container);
        List<Boolean> locks = new ArrayList<>();
        toolbar.setListener(new FullScreenToolbarLayout.FullScreenToolbarListener() {
            @Override public void onScreenshotClicked() { }
            @Override public void onLockChanged(boolean locked) { locks.add(locked); }
        });
        // Lock and screenshot are both enabled, so the screenshot button is shown before the lock
        // click.
        toolbar.setLockAvailable(true);
        toolbar.setScreenshotAvailable(true);
        View screenshot = container.findViewById(R.id.microapp_m_video_toolbar_screenshot_icon);
        View lockText = container.findViewById(R.id.microapp_m_video_toolbar_lock_text);
        assertEquals(View.VISIBLE, screenshot.getVisibility());

        container.findViewById(R.id.microapp_m_video_toolbar_lock_layout).performClick();
        // Locking makes the screenshot button INVISIBLE, so it keeps its space, and shows the lock
        // text.
        assertEquals(View.INVISIBLE, screenshot.getVisibility());
        assertEquals(View.VISIBLE, lockText.getVisibility());
        toolbar.setVisible(false);
        // Hiding the toolbar makes the lock text GONE even while locked.
        assertEquals(View.GONE, lockText.getVisibility());

        container.findViewById(R.id.microapp_m_video_toolbar_lock_layout).performClick();
        // Unlocking brings the screenshot button back, and the listener saw true, then false.
        assertEquals(View.VISIBLE, screenshot.getVisibility());
        assertEquals(2, locks.size());
        assertTrue(locks.get(0));
        assertFalse(locks.get(1));
    }

    @Test
    public void aNarrowBottomBarKeepsPlayAndDropsTheRest() {
        BottomToolbarLayout toolbar = new BottomToolbarLayout(app);
        toolbar.bindViews(context, container);
        layOut(2000);
        // At 2000 px every control fits, including rate and full screen.
        assertEquals(View.VISIBLE, container.findViewById(R.id.microapp_m_video_rate).getVisibility());
        assertEquals(View.VISIBLE, container.findViewById(R.id.microapp_m_video_full_screen).getVisibility());

        // play slot 36 + 8 and full screen 36 need 80: at 60 only play stays, and the seek bar hides
        layOut(60);
        assertEquals(View.VISIBLE, container.findViewById(R.id.microapp_m_video_bottom_play).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.microapp_m_video_rate).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.microapp_m_video_time_play).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.microapp_m_video_mute).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.microapp_m_video_full_screen).getVisibility());
        // The seek bar becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, container.findViewById(R.id.microapp_m_video_seekbar).getVisibility());
    }

    @Test
    public void muteClickFlipsTheStateAndProgressShowsAsTime() {
        BottomToolbarLayout toolbar = new BottomToolbarLayout(app);
        toolbar.bindViews(context, container);
        List<Boolean> mutes = new ArrayList<>();
        toolbar.setListener(new BottomToolbarLayout.BottomToolbarListener() {
            @Override public void onPlayClicked(boolean isChecked) { }
            @Override public void onMuteClicked(boolean isChecked) { mutes.add(isChecked); }
            @Override public void onSeekStarted() { }
            @Override public void onSeekStopped(float progress, boolean beyondSecondary) { }
            @Override public void onSeekProgress(int oldProgress, float newProgress) { }
            @Override public void onRateClicked() { }
            @Override public void onFullScreenClicked() { }
        });
        // Each click flips the mute state before telling the listener. The first report is true,
        // so the bar starts unmuted.
        container.findViewById(R.id.microapp_m_video_mute).performClick();
        container.findViewById(R.id.microapp_m_video_mute).performClick();
        assertEquals(2, mutes.size());
        assertTrue(mutes.get(0));
        assertFalse(mutes.get(1));

        // A negative position shows as 00:00, and 65000 ms shows as 01:05.
        toolbar.setProgress(-5, 65000);
        assertEquals("00:00/01:05", ((android.widget.TextView) container.findViewById(R.id.microapp_m_video_time_play)).getText().toString());
        toolbar.setProgress(32500, 65000);
        // 32500 of 65000 is half, which puts the seek bar at 50.
        assertEquals(50, ((android.widget.SeekBar) container.findViewById(R.id.microapp_m_video_seekbar)).getProgress());
    }

    @Test
    public void whilePlayingTheCentreButtonAsksToPause() {
        CenterToolbarLayout toolbar = new CenterToolbarLayout();
        toolbar.bindViews(context, container);
        List<Boolean> plays = new ArrayList<>();
        // The listener takes one boolean, so the list's add method records each request.
        toolbar.setListener(plays::add);
        toolbar.setPlaying(true);
        // While playing, a click on the centre button reports false.
        container.findViewById(R.id.microapp_m_video_play).performClick();
        assertEquals(1, plays.size());
        assertFalse(plays.get(0));
    }
}
