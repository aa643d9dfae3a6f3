/*
 * Plain mutable holder; an address set on the builder takes precedence.
 */
package websocket;

/** How a web socket client connects: the address it opens. */
public class SocketOptions {
    public String url;
}
