/*
 * Asks a listener whether back, forward or jump-to-index navigation should go ahead, given the
 * current WebBackForwardList.
 */
package web.callback;

import android.webkit.WebBackForwardList;

public interface WebHistoryListener extends WebListener {
    boolean shouldGoBack(WebBackForwardList history);

    boolean shouldGoForward(WebBackForwardList history);

    boolean shouldGoToIndex(WebBackForwardList history, int index);
}
