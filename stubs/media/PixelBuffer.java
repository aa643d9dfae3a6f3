// Stand-in for the media engine's PixelBuffer type, handed through render.pipeline's frame interfaces; no member is used.
package media;

public class PixelBuffer {
}
