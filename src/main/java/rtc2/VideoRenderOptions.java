/*
 * Plain render settings with defaults: Surface rendering, a maxFps of 30 as a float, a
 * minFrameRate of 10, and enabled false.
 */
package rtc2;

import com.ss.android.vc.irtc.UnifiedRenderType;

public class VideoRenderOptions {
    //渲染到surface还是texture
    public UnifiedRenderType renderType = UnifiedRenderType.Surface;
    public boolean enabled;
    //背景颜色默认0xff0a0a0a
    public int backgroundColor = 0xff0a0a0a;
    //最大帧率
    public float maxFps = 30;
    //smoothness下限
    public int minFrameRate = 10;
}
