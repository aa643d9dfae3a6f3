/*
 * The factory makes a plain View with no content as the list's last row; the holder keeps nothing
 * else.
 */
package app.caltazo.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.utils.UIHelper;

/** The pin list's footer row: a blank strip below the last pin. */
public class FootViewHolder extends RecyclerView.ViewHolder {

    public FootViewHolder(View itemView) {
        super(itemView);
    }

    public static class FootViewHolderFactory {
        public static FootViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            View footer = new View(parent.getContext());
            // Full list width and a fixed 48dp height, converted to pixels, leave a fixed gap
            // under the last pin.
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dp2px(48)));
            return new FootViewHolder(footer);
        }
    }
}
