/*
 * Empty interface that declares no methods, usable only as a type tag.
 */
package plugin.api;

public interface PluginTag {}
