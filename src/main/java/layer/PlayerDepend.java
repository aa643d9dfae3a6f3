/*
 * Lets a layer's view reach the player host through its dependency.
 */
package layer;

/**
 * What a layer's view is handed by its layer: the host it reads the player through.
 */
public interface PlayerDepend {
    LayerHost getPlayerHost();
}
