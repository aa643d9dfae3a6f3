/*
 * Validates Topic objects and rewrites parameterised topic names in place, before those names
 * serve as map keys and subscriptions. isValidTopic gates every entry point, and resolveTopic
 * mutates the Topic it receives, so later reads of getTopicName see the resolved form.
 */
package push2;

import android.os.Build;
import android.text.TextUtils;

import com.ss.android.lark.zaltaza.base.ZaltazaLog;
import com.ss.android.lark.zaltaza.export.push.Topic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TopicUtils {

    // Replaces ":key" path segments of the topic name with values from the topic params
    public static boolean resolveTopic(Topic topic) {
        if (!isValidTopic(topic)) {
            return false;
        }
        String topicName = topic.getTopicName();
        Map<String, String> params = topic.getParams();
        try {
            // Example: "room/:rid/msg" with params {rid=42} becomes "room/42/msg". A key absent
            // from params leaves ":rid" as is, a bare ":" segment is logged and kept, and trailing
            // slashes are lost because split drops trailing empty strings.
            String[] pathSegments = topic.getTopicName().split("/");
            List<String> segmentsList = new ArrayList<>();
            for (String element : pathSegments) {
                if (element != null && element.startsWith(":")) {
                    String realKey = element.substring(1);
                    if (TextUtils.isEmpty(realKey)) {
                        ZaltazaLog.logErrorWithTag("Push", "Parameter key invalid, topicName=" + topicName);
                    } else if (params.containsKey(realKey)) {
                        String value = params.get(realKey);
                        // An empty value still replaces the segment, turning "room/:rid/msg" into
                        // "room//msg"; a null value is joined as the text "null".
                        if (TextUtils.isEmpty(value)) {
                            ZaltazaLog.logInfoWithTag("Push", "Parameter value isEmpty, topicName=" + topicName + ", key=" + element);
                        }
                        element = value;
                    }
                }
                segmentsList.add(element);
            }
            String realTopicName;
            // String.join needs API level 26, so older devices build the same slash-joined string
            // by hand.
            if (Build.VERSION.SDK_INT < 26) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < segmentsList.size(); i++) {
                    builder.append(segmentsList.get(i));
                    if (i < segmentsList.size() - 1) {
                        builder.append("/");
                    }
                }
                realTopicName = builder.toString();
            } else {
                realTopicName = String.join("/", segmentsList);
            }
            topic.setTopicName(realTopicName);
        } catch (Exception e) {
            ZaltazaLog.logErrorWithTagAndThrowable("Push", "calculate realTopicName error, topicName=" + topicName, e);
        }
        // Returns true even when the rewrite threw, in which case the name is left unchanged; only
        // isValidTopic failures yield false.
        return true;
    }

    /**
     * A topic passes only with a non-empty name and a non-null params map; an empty map is
     * accepted.
     */
    public static boolean isValidTopic(Topic topic) {
        if (topic == null) {
            ZaltazaLog.logErrorWithTag("Push", "topic is null");
            return false;
        }
        String topicName = topic.getTopicName();
        if (TextUtils.isEmpty(topicName)) {
            ZaltazaLog.logErrorWithTag("Push", "topicName is empty, topicType=" + topic.getTopicType());
            return false;
        }
        Map<String, String> params = topic.getParams();
        if (params == null) {
            ZaltazaLog.logErrorWithTag("Push", "topicParams is null, topicName=" + topicName);
            return false;
        }
        return true;
    }
}
