/*
 * Feeds a RecyclerView with one row per LanguageInfo and reports taps back through a
 * LanguageSelectListener. The constructor copies the given languages into the adapter's own list,
 * and getItemCount reports the size of that list. onCreateViewHolder inflates a list-item row, and
 * onBindViewHolder looks the entry up by position and hands it, with the listener, to
 * LanguageViewHolder.bind. The holder sets the row text and installs a click handler that forwards
 * the key and display name only when a listener is set and the key is non-empty.
 */
package translate.language;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.lark.widget.listener.OnSingleClickListener;
import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.CollectionUtils2;
import com.ss.android.vc.common.utils.VcCommonUtils;
import com.ss.android.vc.meeting.module.chat.LanguageInfo;
import com.ss.android.vc.meeting.utils.layoutinflater.VCLayoutInflater;
import com.ss.vc.base.platform.impl.Logger;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String languageCode;
    /**
     * Never reassigned, so it is non-null; the constructor fills it only when CollectionUtils2
     * reports the given list is not empty, otherwise getItemCount returns 0.
     */
    private List<LanguageInfo> languages = new ArrayList<>();
    private LanguageSelectListener listener;

    public LanguageSelectAdapter2(String languageCode, List<LanguageInfo> languages, LanguageSelectListener listener) {
        this.languageCode = languageCode;
        this.listener = listener;

        // Copies the caller's elements into this adapter's own ArrayList, so later adds or removes
        // on the caller's list do not change the rows shown.
        if (!CollectionUtils2.isCollectionEmpty(languages)) {
            this.languages.clear();
            this.languages.addAll(languages);
        }
    }

    /**
     * Returns null for a position outside 0 to size minus 1, for example position 3 when there are
     * 3 entries.
     */
    private LanguageInfo getLanguageAt(int position) {
        if (position >= 0 && position < languages.size()) {
            return languages.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding only happens for LanguageViewHolder, which is the sole holder type
        // onCreateViewHolder creates.
        if (holder instanceof LanguageViewHolder) {
            LanguageInfo info = getLanguageAt(position);
            ((LanguageViewHolder)holder).bind(info, listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = VCLayoutInflater.obtain(parent.getContext()).inflateType(R.layout.vc_item_language_select_item, parent, false, VCLayoutInflater.LayoutType.ListItem);

        return new LanguageViewHolder(view);
    }
    /**
     * Looks up the text and divider views once per row view, so rebinding a recycled row does not
     * search for them again.
     */
    static class LanguageViewHolder extends RecyclerView.ViewHolder {
        TextView languageText;
        View divider;

        LanguageViewHolder(View itemView) {
            super(itemView);
            languageText = itemView.findViewById(R.ViewIds.language_tv);
            divider = itemView.findViewById(R.ViewIds.divider);
        }

        /**
         * Runs again each time a row is reused for another position, so colour, text and click
         * handler are all reset here rather than left from the previous entry.
         */
        void bind(final LanguageInfo languageInfo, final LanguageSelectListener listener) {

            languageText.setTextColor(VcCommonUtils.getColor(R.color.text_title));
            languageText.setText(languageInfo.getDisplayName());
            languageText.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The tap is logged before any checks, so it is recorded even when no listener
                    // is set or the key is empty.
                    Logger.logInfo("LanguageSelectAdapter", "[onClick]","select language: " + languageInfo.getDisplayName());
                    if (listener != null) {
                        // A null or empty key is not forwarded; the tap only produces a warning
                        // log with the whole LanguageInfo.
                        if (!TextUtils.isEmpty(languageInfo.getKey())) {
                            listener.onLanguageSelected(languageInfo.getKey(), languageInfo.getDisplayName());
                        } else {
                            Logger.warn("LanguageSelectAdapter", "[onClick2]","key is empty, languageInfo: " + languageInfo);
                        }
                    }
                }
            });
        }

    }
}
