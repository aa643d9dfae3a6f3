/*
 * Gson fills placeholder from the JSON key "placeholder", and because the class is Serializable an
 * instance can be put in a Bundle.
 */
package app.passport.credential;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** What the server says of a credential page's input field: its hint. */
public class CredentialInputInfo implements Serializable {
    @SerializedName("placeholder")
    public String placeholder;
}
