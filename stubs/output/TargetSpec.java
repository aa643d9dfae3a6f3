// Stand-in for the media engine's output TargetSpec type, handed through render.pipeline's frame interfaces; no member is used.
package output;

public class TargetSpec {
}
