// Stand-in for the RTC engine's render targets.
package com.ss.android.vc.irtc;

public enum UnifiedRenderType { Surface, Texture }
