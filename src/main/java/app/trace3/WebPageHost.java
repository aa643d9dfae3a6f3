/*
 * Four read-only getters that a payment flow queries on its hosting web container.
 */
package app.trace3;

/** The web page container a payment page runs in: its current URL, schema and the app and merchant it is for. */
public interface WebPageHost {
    String getUrl();

    String getSchema();

    String getAppId();

    String getMerchantId();
}
