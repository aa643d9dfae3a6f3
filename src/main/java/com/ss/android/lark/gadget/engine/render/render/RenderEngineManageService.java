package com.ss.android.lark.gadget.engine.render.render;

/** The gadget service that manages the render engines handed to a {@code RenderEngineInitializer}. */
public interface RenderEngineManageService {
}
