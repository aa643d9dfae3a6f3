package pl.droidsonroids.gif;

/**
 * Resource class that extends the app's resource class.
 */
public class R extends com.ss.android.lark.R {

    private R() {
        super(0);
    }

    public class attr extends com.ss.android.lark.R.attr {
    }

    public class drawable extends com.ss.android.lark.R.drawable {
    }

    public class string extends com.ss.android.lark.R.string {
    }

    public class color extends com.ss.android.lark.R.color {
    }

    public class dimen extends com.ss.android.lark.R.dimen {
    }

    public class style extends com.ss.android.lark.R.style {
    }

    public class id extends com.ss.android.lark.R.id {
    }

    public class layout extends com.ss.android.lark.R.layout {
    }

    public class menu extends com.ss.android.lark.R.menu {
    }

    public class styleable extends com.ss.android.lark.R.styleable {
    }

    public class bool extends com.ss.android.lark.R.bool {
    }

    public class integer extends com.ss.android.lark.R.integer {
    }

    public class anim extends com.ss.android.lark.R.anim {
    }

    public class animator extends com.ss.android.lark.R.animator {
    }

    public class navigation extends com.ss.android.lark.R.navigation {
    }

    public class raw extends com.ss.android.lark.R.raw {
    }

    public class array extends com.ss.android.lark.R.array {
    }

    public class plurals extends com.ss.android.lark.R.plurals {
    }

    public class transition extends com.ss.android.lark.R.transition {
    }

    public class xml extends com.ss.android.lark.R.xml {
    }

    public class interpolator extends com.ss.android.lark.R.interpolator {
    }

    public class fraction extends com.ss.android.lark.R.fraction {
    }

    public class mipmap extends com.ss.android.lark.R.mipmap {
    }
}
