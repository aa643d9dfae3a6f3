/*
 * Public holder pairing user and stream ids with a Rect, z-order and visibility flag.
 */
package rtc2;

import android.graphics.Rect;

public class ViewportInfo {

    public String userId;
    public String streamId;
    public Rect rect;
    public int zOrder;
    public boolean visible;

}
