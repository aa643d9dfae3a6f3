/*
 * An empty interface: it declares no methods, so implementing it adds none.
 */
package video.render;

public interface RenderCallbackMarker {
}
