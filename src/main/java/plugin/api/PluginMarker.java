package plugin.api;

/**
 * 标记接口 — 无方法
 */
public interface PluginMarker {}
