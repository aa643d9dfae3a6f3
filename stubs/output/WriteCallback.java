// Stand-in for the media engine's output WriteCallback type, handed through render.pipeline's frame interfaces; no member is used.
package output;

public interface WriteCallback {
}
