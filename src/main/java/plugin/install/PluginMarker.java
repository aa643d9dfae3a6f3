/*
 * Empty interface that declares no methods and serves only as a type.
 */
package plugin.install;

public interface PluginMarker {
}
