package rtc2;

/**
 * One rendered video frame.
 */
public class RenderFrameInfo {
}
