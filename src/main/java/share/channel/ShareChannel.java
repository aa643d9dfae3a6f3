/*
 * Share target contract: package name, channel name, and a context-bound content filter.
 */
package share.channel;

import android.content.Context;

public interface ShareChannel {
    String getPackageName();

    String getChannelName();

    ShareContentFilter getChannel(Context context);
}
