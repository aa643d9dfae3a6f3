/*
 * Holds one picked colour as a boxed Integer, so null can stand for "not picked" apart from every
 * ARGB value, including 0.
 */
package app.meltedor;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * A chat page's immersive background, as its message cells read it (a plugin of the page's
 * fragment): the colour picked from the background picture, or null while none is picked.
 */
public class MelteDorData {
    @Nullable
    private Integer bgPickedColor;

    @Nullable
    @ColorInt
    public Integer getBgPickedColor() {
        return bgPickedColor;
    }

    public void setBgPickedColor(@Nullable @ColorInt Integer bgPickedColor) {
        this.bgPickedColor = bgPickedColor;
    }
}
