/*
 * Holds the parser interface for shared content; implementations fill CommonShareData from an
 * incoming Bundle with a Context at hand.
 */
package share.text;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.lark.biz.core.api.CommonShareData;

/** The parsers of what is shared into the program. */
public abstract class AbstractEventMonitor {
    /** Reads one kind of shared content out of the incoming bundle into the common share data. */
    public interface DocumentWebViewClient {
        void unserialize(Context context, Bundle bundle, CommonShareData commonShareData);
    }
}
