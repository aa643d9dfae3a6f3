/*
 * Read-only description of a web resource, made of its name, URL and MIME type.
 */
package webview.bridge2;

public interface WebResourceInfo {

  String getName();

  String getUrl();

  String getMimeType();
}
