/*
 * Wraps calls to methods that a render View may expose, invoking each by name through the Reflect
 * helper so callers can hold the view as a plain View. Every wrapper does nothing for a null view
 * and catches any exception from the call; six of them also write the exception message to
 * RtcLogger, the rest drop it silently. The three that return a RectF give null when the view is
 * null or the call fails. No state is kept between calls.
 */
package video.render;

import android.graphics.RectF;
import android.view.View;

import com.ss.android.vc.irtc.utils.Reflect;

import rtc2.RtcLogger;

/**
 * Static helpers only; each one acts on the view passed in and nothing else.
 */
public class VideoRenderViewUtils {
    public static void reset(View videoView) {
        if (videoView != null) {
            try {
                // Passes null as the parameter-type array for this argument-free call; any
                // exception it raises is dropped.
                Reflect.on(videoView).call("reset", null);
            } catch (Exception ignored) {
            }
        }
    }

    public static void setReinitEglOnSurfaceSizeChanged(View videoView, boolean enabled) {
        if (videoView != null) {
            try {
                // Boolean.TYPE names the primitive boolean, so the target must take a primitive
                // boolean parameter; the value is boxed only to pass through the argument list.
                Reflect.on(videoView).call("setReinitEglOnSurfaceSizeChanged", new Class[]{Boolean.TYPE}, Boolean.valueOf(enabled));
            } catch (Exception ignored) {
            }
        }
    }

    public static void setCornerRadius(View videoView, float cornerRadius) {
        if (videoView != null) {
            try {
                // Float.TYPE likewise requires a primitive float parameter, not a boxed Float.
                Reflect.on(videoView).call("setCornerRadius", new Class[]{Float.TYPE}, Float.valueOf(cornerRadius));
            } catch (Exception ignored) {
            }
        }
    }

    public static void setZOrderMediaOverlay(View videoView, boolean enabled) {
        if (videoView != null) {
            try {
                Reflect.on(videoView).call("setZOrderMediaOverlay", new Class[]{Boolean.TYPE}, Boolean.valueOf(enabled));
            } catch (Exception ignored) {
            }
        }
    }

    public static void setSupportFlipFrame(View videoView, boolean enabled) {
        if (videoView != null) {
            try {
                Reflect.on(videoView).call("setSupportFlipFrame", new Class[]{Boolean.TYPE}, Boolean.valueOf(enabled));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Unlike most setters here, a failure is logged rather than ignored.
     */
    public static void setRenderFps(View videoView, int renderFps) {
        if (videoView != null) {
            try {
                Reflect.on(videoView).call("setRenderFps", new Class[]{Integer.TYPE}, Integer.valueOf(renderFps));
            } catch (Exception e) {
                // getMessage may return null, in which case string concatenation makes the logged
                // text end in the word null.
                RtcLogger.logError("VideoRenderViewUtils", "[setRenderFps]" + e.getMessage());
            }
        }
    }

    public static void setBgColor(View videoView, int bgColor) {
        if (videoView != null) {
            try {
                Reflect.on(videoView).call("setBgColor", new Class[]{Integer.TYPE}, Integer.valueOf(bgColor));
            } catch (Exception ignored) {
            }
        }
    }

    public static void setHostForVC(View videoView, boolean host) {
        if (videoView != null) {
            try {
                // Failures here are logged under the same tag as setRenderFps, with the method
                // name in brackets.
                Reflect.on(videoView).call("setHostForVC", new Class[]{Boolean.TYPE}, Boolean.valueOf(host));
            } catch (Exception e) {
                RtcLogger.logError("VideoRenderViewUtils", "[setHostForVC]" + e.getMessage());
            }
        }
    }

    public static void setMaxScale(View videoView, float maxScale) {
        if (videoView != null) {
            try {
                Reflect.on(videoView).call("setMaxScale", new Class[]{Float.TYPE}, Float.valueOf(maxScale));
            } catch (Exception ignored) {
            }
        }
    }

    public static void setCopyTexture(View videoView, boolean copyTexture) {
        if (videoView != null) {
            try {
                Reflect.on(videoView).call("setCopyTexture", new Class[]{Boolean.TYPE}, Boolean.valueOf(copyTexture));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns whatever the view's setTranslate hands back, cast to RectF; null for a null view or
     * a failed call, and a result of another type also ends as null because the ClassCastException
     * is caught too.
     */
    public static RectF setTranslate(View videoView, float mx, float my, boolean checkBoundary) {
        if (videoView != null) {
            try {
                // The type array and the boxed values must stay in the same order and count: two
                // floats, then a boolean.
                return (RectF) Reflect.on(videoView).call("setTranslate", new Class[]{Float.TYPE, Float.TYPE, Boolean.TYPE}, Float.valueOf(mx), Float.valueOf(my), Boolean.valueOf(checkBoundary)).get();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Same contract as setTranslate, with a scale value and two centre coordinates passed through
     * unchanged.
     */
    public static RectF setScale(View videoView, float sScale, float centerX, float centerY, boolean checkBoundary) {
        if (videoView != null) {
            try {
                return (RectF) Reflect.on(videoView).call("setScale", new Class[]{Float.TYPE, Float.TYPE, Float.TYPE, Boolean.TYPE}, Float.valueOf(sScale), Float.valueOf(centerX), Float.valueOf(centerY), Boolean.valueOf(checkBoundary)).get();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static void clearSurface(View videoView) {
        if (videoView != null) {
            try {
                // Argument-free like reset; failures leave no log.
                Reflect.on(videoView).call("clearSurface", null);
            } catch (Exception ignored) {
            }
        }
    }

    public static void setDefaultVideoBgColor(View videoView, int color) {
        if (videoView != null) {
            try {
                Reflect.on(videoView).call("setDefaultVideoBgColor", new Class[]{Integer.TYPE}, Integer.valueOf(color));
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The only getter here; callers must handle null, which comes back for a null view or any
     * failed call.
     */
    public static RectF getOrgRect(View videoView) {
        if (videoView != null) {
            try {
                return (RectF) Reflect.on(videoView).call("getOrgRect", null).get();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public static void setDelayLayout(View videoView, long delayMs) {
        if (videoView != null) {
            try {
                // Long.TYPE requires a primitive long parameter; the delay value is passed
                // unchanged.
                Reflect.on(videoView).call("setDelayLayout", new Class[]{Long.TYPE}, Long.valueOf(delayMs));
            } catch (Exception e) {
                // This log message uses a different format from the bracketed method names in the
                // other logging wrappers.
                RtcLogger.logError("VideoRenderViewUtils", "setDelayLayout call e=" + e.getMessage());
            }
        }
    }

    public static void setOffScreenRenderMode(View videoView, boolean isOffScreenRender) {
        if (videoView != null) {
            try {
                Reflect.on(videoView).call("setOffScreenRenderMode", new Class[]{Boolean.TYPE}, Boolean.valueOf(isOffScreenRender));
            } catch (Exception e) {
                RtcLogger.logError("VideoRenderViewUtils", "[setOffScreenRenderMode]" + e.getMessage());
            }
        }
    }

    public static void setDrawBackground(View videoView, boolean isDrawBackground) {
        if (videoView != null) {
            try {
                Reflect.on(videoView).call("setDrawBackground", new Class[]{Boolean.TYPE}, Boolean.valueOf(isDrawBackground));
            } catch (Exception e) {
                RtcLogger.logError("VideoRenderViewUtils", "[setDrawBackground]" + e.getMessage());
            }
        }
    }

    public static void setSyncWaitDestroySurface(View videoView, boolean isSyncWaitDestroySurface) {
        if (videoView != null) {
            try {
                // Failures here are silent, unlike the neighbouring setDrawBackground and
                // setViewPortLocationOnScreen, which log.
                Reflect.on(videoView).call("setSyncWaitDestroySurface", new Class[]{Boolean.TYPE}, Boolean.valueOf(isSyncWaitDestroySurface));
            } catch (Exception ignored) {
            }
        }
    }

    public static void setViewPortLocationOnScreen(View videoView, boolean isPositionOnScreen) {
        if (videoView != null) {
            try {
                Reflect.on(videoView).call("setViewPortLocationOnScreen", new Class[]{Boolean.TYPE}, Boolean.valueOf(isPositionOnScreen));
            } catch (Exception e) {
                RtcLogger.logError("VideoRenderViewUtils", "[setViewPortLocationOnScreen]" + e.getMessage());
            }
        }
    }

    public static void release(View videoView) {
        if (videoView != null) {
            try {
                // Argument-free like init and reset; a failure leaves no log, so a view without
                // release shows no sign of it.
                Reflect.on(videoView).call("release", null);
            } catch (Exception ignored) {
            }
        }
    }

    public static void init(View videoView) {
        if (videoView != null) {
            try {
                // Passes null parameter types like release; init and release are separate calls
                // and neither wrapper tracks whether the other has run.
                Reflect.on(videoView).call("init", null);
            } catch (Exception ignored) {
            }
        }
    }
}
