// Stand-in for the media engine's Transform type, handed through render.pipeline's frame interfaces; no member is used.
package media;

public class Transform {
}
