/*
 * Holds a message string and its port array exactly as given to the constructor; the getters
 * return those same references without copying.
 */
package webkit;

public class WebMessageCompat {
    private String data;
    private WebMessagePortCompat[] ports;

    public WebMessageCompat(String str, WebMessagePortCompat[] webMessagePortCompatArr) {
        this.data = str;
        this.ports = webMessagePortCompatArr;
    }

    public String getData() {
        return this.data;
    }

    public WebMessagePortCompat[] getPorts() {
        return this.ports;
    }
}
