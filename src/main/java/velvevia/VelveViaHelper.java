/*
 * Static entry points that take a SceneContext with either bounds or a level; both bodies are
 * empty.
 */
package velvevia;

public final class VelveViaHelper {

    public static void updateBounds(SceneContext sceneContext,
                                    int type,
                                    float left,
                                    float top
    ) {}

    public static void updateLevel(SceneContext sceneContext, int level) {}
}
