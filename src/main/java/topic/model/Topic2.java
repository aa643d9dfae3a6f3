/*
 * Plain data holder that Gson fills from the JSON keys topic, business, deviceid and secuid, with
 * the last two landing in the fields did and uid; toString prints all four under the label Topic.
 */
package topic.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class Topic2 {

    @SerializedName("topic")
    private String topic;

    @SerializedName("business")
    private long business;

    @SerializedName("deviceid")
    private String did;

    @SerializedName("secuid")
    private String uid;

    @NonNull
    @Override
    public String toString() {
        return "Topic{" +
                "topic='" + topic + '\'' +
                ", business=" + business +
                ", did='" + did + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
