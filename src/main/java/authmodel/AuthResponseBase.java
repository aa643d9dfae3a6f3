/*
 * The fields start at 0 and null, so a fresh response counts as a success.
 */
package authmodel;

/** The answer to an authorization request: its error code (0 when it succeeded) and message. */
public class AuthResponseBase {
    public int errorCode;
    public String errorMessage;

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
