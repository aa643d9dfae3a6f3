// Stand-in for the RTC engine's video render callback.
package com.ss.android.vc.irtc.impl.widget;

public interface IVideoRenderListener {
}
