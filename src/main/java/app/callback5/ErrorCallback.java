package app.callback5;

/** Told of an error of a permission request: its code and the server's message. */
public interface ErrorCallback {
    void onError(int code, String message);
}
