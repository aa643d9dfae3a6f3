/*
 * Callback pair that reports whether a plugin load succeeded or failed.
 */
package plugin;

public interface PluginLoadListener {
  void onSuccess();

  void onFail();
}
