/*
 * Gathers a wheel picker's display and behaviour settings in public mutable fields with defaults
 * that callers overwrite; subclasses add their own fields and set the layout resource.
 */
package ui.picker2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.bytedance.ies.xelement.picker.view.WheelView;

public class PickerConfig2 {
    public int gravity = Gravity.CENTER;
    public boolean useDialog;

    /**
     * 布局资源id，可以修改这个布局来自定义View
     */
    public int layoutRes;
    /**
     * 实际布局的容器ViewGroup
     */
    public ViewGroup container;

    /**
     * Fields without an initializer start as null, false or 0 until a caller sets them.
     */
    public Context context;
    public String title;
    public String cancelText;
    public String confirmText;
    public boolean cancelable;

    /**
     * Colours are ARGB ints: the leading 0xff byte makes each one fully opaque.
     */
    public int submitColor = 0xff057dff;
    public int cancelColor = 0xff057dff;
    public int titleColor = 0xff000000;
    public int wheelBgColor = Color.WHITE;
    public int toolbarColor = 0xfff5f5f5;


    public int contentGravity = Gravity.CENTER;
    public int submitTextSize = 18;
    public int cancelTextSize = 18;

    public int lineColor = 0xffa8a8a8;
    public int textColorOut = 0xffa8a8a8;
    public int textColorCenter = 0xff2a2a2a;
    public int dividerColor = 0xffd5d5d5;

    public float lineSpacing = 1.6f;
    public boolean cyclic = true;

    public boolean showLabel = true;
    public Typeface typeface = Typeface.MONOSPACE;

    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;

    public int itemsVisible = 5;

    public pickerlistener.PickerListener listener;

}
