/*
 * Builds a poll form in code: a topic field, option fields that start at two and grow with an add
 * button, a row showing how many options a voter may pick, and a start button. bind supplies the
 * UI state whose create callback receives the finished MeetingVoteInfo. updateVoteInfo refills the
 * form from a poll, and both bind and restore go through it. The pick count comes from a picker
 * dialog made by the factory and kept in picker, so back presses and dismissal can close it.
 * snapshot and restore carry the form's texts and pick count across recreation.
 */
package com.ss.android.vc.meeting.module.vote.create;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.vc.R;
import com.ss.android.vc.entity.vote.MeetingVoteInfo;
import com.ss.android.vc.meeting.basedialog.BaseDialog3;
import com.ss.android.vc.meeting.basedialog.BaseDialogContent;
import com.ss.vc.core.inmeeting.module.vote.uistate.dialog.VoteCreateUIState;

import java.util.ArrayList;
import java.util.List;

import dialog2.Restorable;
import vote.dialog2.VoteDialogFactory;

/**
 * The form of a new (or edited) poll: its question, its options (two at first, more on demand),
 * how many options a voter may choose, and the button that starts it through the UI state.
 */
public class VoteOptionCallbacks implements BaseDialogContent, Restorable {
    /** Hears the number of options a voter may choose, as the picker gives it. */
    public interface OnMaxPickNumSelectListener {
        void onMaxPickNumSelect(int num);
    }

    /** The form's texts and choice count, as a snapshot keeps them. */
    private static final class FormSnapshot implements Restorable {
        /**
         * Raw texts with blank options kept, so a restored form has the same rows.
         */
        final String topic;
        final List<String> options;
        final int maxPickNum;

        FormSnapshot(String topic, List<String> options, int maxPickNum) {
            this.topic = topic;
            this.options = options;
            this.maxPickNum = maxPickNum;
        }

        @Override
        public Restorable snapshot() {
            // Serves as its own snapshot.
            return this;
        }

        @Override
        public void restore(Restorable snapshot) {
        }
    }

    private final Activity activity;
    private final BaseDialog3 dialog;
    private LinearLayout root;
    private EditText topicView;
    private LinearLayout optionsView;
    private TextView maxPickView;
    private TextView publishedView;
    /**
     * One EditText per option row in display order, kept parallel to optionsView's children.
     */
    private final List<EditText> optionInputs = new ArrayList<>();
    /**
     * Starts at 1 and changes only through the picker or a poll filled in; submit clamps it to the
     * filled options.
     */
    private int maxPickNum = 1;
    private VoteCreateUIState uiState;
    private String meetingId = "";
    private String stateTag = "";
    /**
     * The last picker opened, kept so back and dismissal can close it.
     */
    private BaseDialog3 picker;

    public VoteOptionCallbacks(Activity activity, BaseDialog3 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public View getView() {
        // Built lazily; every public entry calls getView so the fields exist before use.
        if (root == null) {
            buildViews();
        }
        return root;
    }

    @Override
    public View createView() {
        return getView();
    }

    private void buildViews() {
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        ImageView close = new ImageView(activity);
        close.setId(R.id.dialog_icon_close);
        close.setImageResource(R.drawable.ud_icon_close_outlined);
        // The close icon dismisses the whole dialog.
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close);

        TextView title = new TextView(activity);
        title.setText(R.string.View_G_CreateClickPoll);
        title.setTextSize(17);
        root.addView(title);

        publishedView = new TextView(activity);
        // Hidden until setPublishedCount gets a positive count.
        publishedView.setVisibility(View.GONE);
        root.addView(publishedView);

        topicView = new EditText(activity);
        topicView.setHint(R.string.vote_topic_hint);
        root.addView(topicView);

        optionsView = new LinearLayout(activity);
        optionsView.setOrientation(LinearLayout.VERTICAL);
        root.addView(optionsView);
        // A new poll starts with two empty options, the fewest that submit accepts.
        addOption("");
        addOption("");

        Button add = new Button(activity);
        add.setText(R.string.vote_add_option);
        add.setOnClickListener(v -> addOption(""));
        root.addView(add);

        maxPickView = new TextView(activity);
        maxPickView.setPadding(0, 24, 0, 24);
        maxPickView.setOnClickListener(v -> showMaxPicker());
        root.addView(maxPickView);
        // Fills the pick row's text with the starting count.
        updateMaxPick();

        Button start = new Button(activity);
        start.setText(R.string.vote_start);
        start.setOnClickListener(v -> submit());
        root.addView(start);
    }

    private void addOption(String text) {
        EditText input = new EditText(activity);
        // The hint numbers the row by its position, so the third row reads as option 3;
        // updateVoteInfo clears the list first so numbering restarts at 1.
        input.setHint(activity.getString(R.string.vote_option_hint, optionInputs.size() + 1));
        input.setText(text);
        optionInputs.add(input);
        optionsView.addView(input);
    }

    private void updateMaxPick() {
        maxPickView.setText(activity.getString(R.string.vote_max_pick, maxPickNum));
    }

    private void showMaxPicker() {
        // Offers 1 up to the number of option rows, blank ones included: three rows give 1 to 3,
        // and Math.max keeps the top at least 1. The lambda stores the choice and refreshes the
        // row's text.
        picker = VoteDialogFactory.INSTANCE.create(activity, 1, Math.max(1, optionInputs.size()), num -> {
            maxPickNum = num;
            updateMaxPick();
        }, uiState, meetingId, stateTag);
        picker.onDelayShow(System.currentTimeMillis());
    }

    /** The options filled in, blank ones left out. */
    private List<String> filledOptions() {
        List<String> options = new ArrayList<>();
        for (EditText input : optionInputs) {
            // Trimmed, so options of whitespace only count as blank.
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                options.add(text);
            }
        }
        return options;
    }

    private void submit() {
        String topic = topicView.getText().toString().trim();
        List<String> options = filledOptions();
        // Needs a topic and at least two filled options; otherwise the error shows on the topic
        // field and nothing is sent.
        if (TextUtils.isEmpty(topic) || options.size() < 2) {
            topicView.setError(activity.getString(R.string.vote_missing));
            return;
        }
        MeetingVoteInfo info = new MeetingVoteInfo();
        info.setVoteTopic(topic);
        info.setOptions(options);
        // A pick count above the filled options is cut: 3 picked with 2 options sends 2.
        info.setMaxPickNum(Math.min(maxPickNum, options.size()));
        info.setSetting(new MeetingVoteInfo.VoteSetting());
        // Without a bound UI state or its create callback, the submit goes no further.
        if (uiState != null && uiState.getOnClickCreate() != null) {
            uiState.getOnClickCreate().invoke(info);
        }
    }

    /** Shows how many polls are announcing their results; none shows nothing. */
    public void setPublishedCount(Integer count) {
        // Builds the views first so publishedView exists even before the dialog shows.
        getView();
        if (count != null && count > 0) {
            // The count is passed twice: once to pick the plural form, once as the format
            // argument.
            publishedView.setText(activity.getResources().getQuantityString(R.plurals.View_G_NumPollAnnouncing, count, count));
            publishedView.setVisibility(View.VISIBLE);
        } else {
            publishedView.setVisibility(View.GONE);
        }
    }

    /** Takes the dialog's state, the meeting and the saved state's tag; a poll to edit fills the form. */
    public void bind(VoteCreateUIState uiState, String meetingId, String stateTag) {
        this.uiState = uiState;
        this.meetingId = meetingId;
        this.stateTag = stateTag;
        // Only a state that carries a poll fills the form; otherwise the fields stay as they are.
        if (uiState != null && uiState.getVoteInfo() != null) {
            updateVoteInfo(uiState.getOngoingVoteId(), uiState.getVoteInfo());
        }
    }

    /** Fills the form from the poll [info] (the running poll being [ongoingVoteId]). */
    public void updateVoteInfo(String ongoingVoteId, MeetingVoteInfo info) {
        getView();
        topicView.setText(info.getVoteTopic());
        // Clears the list and the layout together so they stay parallel.
        optionInputs.clear();
        optionsView.removeAllViews();
        for (String option : info.getOptions()) {
            addOption(option);
        }
        // Pads to two rows when the poll had fewer than two options.
        while (optionInputs.size() < 2) {
            addOption("");
        }
        maxPickNum = info.getMaxPickNum();
        updateMaxPick();
    }

    /** Back closes the open number picker first; true when it did. */
    public boolean consumeBackPress() {
        // Only an open picker consumes the back press; false leaves it to the caller.
        if (picker != null && picker.isShowing()) {
            picker.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss() {
        if (picker != null) {
            // Closes a picker still open when the form goes, and forgets it.
            picker.dismiss();
            picker = null;
        }
    }

    @Override
    public Restorable snapshot() {
        List<String> options = new ArrayList<>();
        for (EditText input : optionInputs) {
            // The untrimmed texts of every row, blank ones included.
            options.add(input.getText().toString());
        }
        return new FormSnapshot(topicView.getText().toString(), options, maxPickNum);
    }

    @Override
    public void restore(Restorable snapshot) {
        // Any other kind of snapshot is ignored.
        if (!(snapshot instanceof FormSnapshot)) {
            return;
        }
        FormSnapshot form = (FormSnapshot) snapshot;
        MeetingVoteInfo info = new MeetingVoteInfo();
        info.setVoteTopic(form.topic);
        // Goes back through updateVoteInfo, so the rows, their hints and the pick row are rebuilt
        // the same way as for a poll.
        info.setOptions(form.options);
        info.setMaxPickNum(form.maxPickNum);
        updateVoteInfo(null, info);
    }
}
