/*
 * Click reports give an int position, while long-clicks give a long value.
 */
package webview.bridge2;

import android.view.View;

public interface ViewTouchListener {
    public void onItemClick(View v, int position);
    public void onItemLongClick(View v, long value);
}
