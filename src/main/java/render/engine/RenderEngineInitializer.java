/*
 * Declares one callback that gets an app context and the render engine management service to set
 * up a render engine.
 */
package render.engine;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.ss.android.lark.gadget.engine.render.render.RenderEngineManageService;

public interface RenderEngineInitializer {
    void initRenderEngine(IAppContext iAppContext, RenderEngineManageService renderEngineManageService);
}
