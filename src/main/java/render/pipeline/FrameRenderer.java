/*
 * Declares drawing and compositing operations that address layers, textures, masks and glyphs by
 * int index, applying a Transform or Effect where one is passed. Every method except release
 * returns an int.
 */
package render.pipeline;

import media.Effect;
import media.Transform;

public interface FrameRenderer {
    int composite(int layer, int width, int height, float x, float y, float scale, boolean flip, float opacity,
                  float gain, Transform transform);

    /**
     * Unlike composite, blend takes two int-identified inputs and a rect id rather than one layer
     * with a width and height.
     */
    int blend(int source, int overlay, int rect, float x, float y, float alpha, boolean clip, float opacity,
              float gain);

    int applyEffect(int layer, int width, int height, float[] matrix, Effect effect, Transform transform);

    int flush(int commandSink, int width, int height);

    int drawText(int glyphIndex, int atlasWidth, int length, int matrixOffset, String text, float scale, float x, float y,
                 boolean visible, float alignment, float alpha);

    int clip(int layer, int width, int height, Transform transform);

    /**
     * Takes the drawOverlay parameters plus a Transform, so the two methods differ only in that
     * argument.
     */
    int drawLayer(int textureId, int width, int height, float[] matrix, float x, float y, float scale, boolean flip,
                  float opacity, float gain, Effect effect, Transform transform);

    int drawMask(int maskIndex, int width, int height, float[] matrix, Effect effect);

    int drawOverlay(int textureId, int width, int height, float[] matrix, float x, float y, float scale, boolean flip,
                    float opacity, float gain, Effect effect);

    int getLayerCount();

    void release();
}
