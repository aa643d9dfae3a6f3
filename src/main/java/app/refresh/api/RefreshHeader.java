package app.refresh.api;

/**
 * The header that a pull-to-refresh list shows above its content.
 */
public interface RefreshHeader {
}
