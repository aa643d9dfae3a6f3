package photoeditor;

/**
 * Clamps a multiplicative scale factor against absolute width limits.
 */
public class ScaleUtil {
    // Limits the scale factor so that the scaled width stays between minSize and maxSize.
    public static float clampScale(float scaleFactor, float maxSize, float minSize, float width) {
        float nextScale = width * scaleFactor;
        float realPixel = Math.abs(nextScale - width);
        if (nextScale > maxSize) {
            scaleFactor = maxSize / width;
        } else if (nextScale < minSize) {
            scaleFactor = minSize / width;
        }
        return scaleFactor;
    }

}
