/*
 * Lets the user pick a date, a time or both for a sheet cell and writes the formatted result back.
 * Two check boxes choose the mode. Their listeners keep dateType and the picker mode in step, then
 * resend the current editor text to the sheet under the new type. When a type arrives from
 * getDateType(), applyTypeSegments reads the first text segment, parses it into pickerState and
 * from there into the picker. Confirm formats the picker's calendar according to the checked boxes
 * and hands the string to setInputText, which either updates the sheet directly or rewrites the
 * shared Editable.
 */
package sheet.keyboard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders;
import com.bytedance.ee.bear.document.DocViewModel;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment;
import com.bytedance.ee.bear.sheet.inputbar.at.segment.TextSegment;
import com.bytedance.ee.bear.sheet.inputbar.editor.SheetInputData;
import com.norriren.component.universe_design.checkbox.UDCheckBox;
import com.norriren.component.universe_design.timepicker.UDTimePicker;
import com.norriren.component.universe_design.timepicker.impl.data.PickerModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import app.util2.StringUtils2;
import log3.BearLogger;
import report.DateKeyboardPresenter;

public class DateKeyboardFragment extends BaseSheetKeyboardFragment {

    private UDCheckBox dateCheckBox;
    private UDCheckBox timeCheckBox;
    private TextView confirmButton;
    private TextView clearButton;
    private UDTimePicker timePicker;

    //打点
    private DateKeyboardPresenter presenter;
    /**
     * Current mode, only ever set to "date", "time" or "datetime". It is sent with every direct
     * sheet update and every type change, so it must match the check boxes.
     */
    private String dateType = "date";

    /**
     * Scratch values parsed from cell text. month is 1-based, so every GregorianCalendar built
     * from it is passed month - 1, e.g. April is stored as 4 and passed as 3.
     */
    private DateSelection pickerState = new DateSelection();

    /**
     * Pattern follows the boxes: both checked gives "yyyy-MM-dd HH:mm:ss", date only gives
     * "yyyy-MM-dd", and every other case gives "HH:mm:ss". For a picker at 5 April 2018 17:49,
     * date only yields "2018-04-05". The mode-specific report fires before the text is applied,
     * and the generic confirm report fires after it.
     */
    private void onConfirmClicked(View view) {
        long timeInMillis = timePicker.getSelectedCalendar().getTimeInMillis();
        Date date = new Date(timeInMillis);
        String result;
        if (dateCheckBox.isChecked() && timeCheckBox.isChecked()) {
            presenter.reportDateTimeConfirmed();
            result = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);

        } else if (dateCheckBox.isChecked()) {
            //只选日期
            presenter.reportDateConfirmed();
            result = new SimpleDateFormat("yyyy-MM-dd").format(date);

        } else {
            //只选时间
            presenter.reportTimeConfirmed();
            result = new SimpleDateFormat("HH:mm:ss").format(date);

        }
        // With the keyboard collapsed the text goes straight to the cell; when expanded it only
        // replaces the editor content.
        setInputText(result);
        presenter.reportConfirm();
    }


    /**
     * Clearing always takes the Editable branch of setInputText, because empty text fails its
     * non-empty check. If no Editable is held, nothing is cleared.
     */
    private void onClearClicked(View view) {
        setInputText("");
        presenter.reportClear();
    }

    /**
     * Whenever input data arrives with a format other than "date", the boxes are reset to date
     * only. With format "date" they are left as they are.
     */
    private void onInputDataChanged(SheetInputData.InputData inputData) {
        final String format = inputData.getFormat();
        if (!format.equals("date")) {
            //设置inputData之后，设置keyboard类型
            dateCheckBox.setChecked(true);
            timeCheckBox.setChecked(false);
        }
    }

    /**
     * Fired by the getDateType() LiveData. The text comes from getSegments2(), not from the live
     * Editable.
     */
    private void onTypeRequested(String type) {
        applyTypeSegments(type, getSegments2());
    }

    /**
     * Runs once toSegments emits and sends the segments with 3 as the first argument, together
     * with the current format, the new type and the cell info.
     */
    private void applyTypeResult(String type, List<BaseSegment> segments) throws Exception {
        updateSheet(3, segments, getFormat().getValue(), type, getCellInfo());
    }

    // 传递结果给sheet
    private void requestTypeSegments(String type) {
        // Conversion is asynchronous, and the type is captured by the lambda, so a later change to
        // dateType does not alter what this request sends. Nothing is sent while no Editable is
        // held.
        Editable editable = getEditable().getValue();
        if (editable == null) {
            return;
        }
        toSegments(editable).subscribe(segments -> applyTypeResult(type, segments));
    }

    /**
     * Collapsed keyboard with non-empty text: a single TextSegment is sent to the sheet at once,
     * with 1 as the first argument and the current dateType. Otherwise (expanded, or empty text)
     * the shared Editable's content is replaced.
     */
    private void setInputText(String text) {
        if (!isExpanded() && !TextUtils.isEmpty(text)) {
            TextSegment textSegment = new TextSegment(text);
            List<BaseSegment> segments = new ArrayList<>();
            segments.add(textSegment);
            String format = getFormat().getValue();
            String cellInfo = getCellInfo();
            updateSheet(1, segments, format, dateType, cellInfo);
        } else {
            Editable editable = getEditable().getValue();
            if (editable == null) {
                return;
            }
            // Clear followed by an insert at 0 replaces rather than appends, e.g. writing
            // "12:00:00" over "2018-04-05" leaves only "12:00:00".
            editable.clear();
            editable.insert(0, text);
        }
    }

    /**
     * Any type other than the three known strings changes nothing. Each branch records the type,
     * loads the cell text into the picker (the parsers set the picker mode themselves), then sets
     * the boxes to match.
     */
    private void applyTypeSegments(String type, List<BaseSegment> segments) {
        if ("date".equals(type)) {
            dateType = "date";
            applyDateText(extractText(segments));
            dateCheckBox.setChecked(true);
            timeCheckBox.setChecked(false);
        } else if ("time".equals(type)) {
            dateType = "time";
            applyTimeText(extractText(segments));
            timeCheckBox.setChecked(true);
            dateCheckBox.setChecked(false);
        } else if ("datetime".equals(type)) {
            dateType = "datetime";
            applyDateTimeText(extractText(segments));
            dateCheckBox.setChecked(true);
            timeCheckBox.setChecked(true);
        }
    }

    /**
     * Only the first segment counts, and only when it is a TextSegment. A null list, an empty list
     * or another kind of leading segment yields "", which every parser rejects for lacking its
     * separator.
     */
    private String extractText(List<BaseSegment> segments) {
        if (segments == null || segments.isEmpty()) {
            return "";
        }
        BaseSegment s = segments.get(0);
        if (s instanceof TextSegment) {
            return ((TextSegment) s).getText();
        }
        return "";
    }

    // Reorders fields parsed as year/month/day when the input was month/day/year
    private void setDateFields(int month, int day, int year) {
        // Writes only when month is at most 12 and year is above 31. Otherwise pickerState keeps
        // the values it already holds.
        if (month <= 12 && year > 31) {
            pickerState.year = year;
            pickerState.month = month;
            pickerState.day = day;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sheet_date_keyboard_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onViewCreated attaches the listeners that report through it, and
        // given the document URL from DocViewModel.
        presenter = new DateKeyboardPresenter();
        DocViewModel docViewModel = PluginViewModelProviders.of(this, DocViewModel.class);
        presenter.setUrl(docViewModel.getBearUrl());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up first because bindListeners dereferences every field that bindViews
        // fills. getView() returns the inflated layout by this point.
        bindViews();
        bindListeners();
    }

    /**
     * Shared by the three parsers, and values persist between parses. applyDateTimeText does not
     * call setToNow, so it overwrites only year, month, day, hour and minute.
     */
    private class DateSelection {
        int year; // cal year
        int month; // real month
        int day;
        int hour;
        int minute;
        int second;

        /**
         * Fills every field from the current time, so a date-only parse keeps the current hour and
         * minute and a time-only parse keeps today's date.
         */
        public void setToNow() {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            // january = 1
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);
            second = c.get(Calendar.SECOND);
        }
    }

    /**
     * Each box's listener derives dateType from both boxes. Both checked gives "datetime" with the
     * month-day-hour-minute picker; one checked gives "date" or "time". Unchecking the only
     * checked box re-checks it rather than leaving no mode. Afterwards the editor text is resent
     * under the resulting type and the view model is told the current type.
     */
    public void bindListeners() {
        dateCheckBox.setOnCheckedChangeListener(new UDCheckBox.c() {
            @Override
            public void a(UDCheckBox checkBox, boolean checked) {
                if (checked) {
                    if (timeCheckBox.isChecked()) {
                        // 选中了日期和时间
                        dateType = "datetime";
                        timePicker.setPickerMode(PickerModel.MONTHDAY_HOUR_MINUTE_24H);
                    } else {
                        //对应选中日期
                        dateType = "date";
                        timePicker.setPickerMode(PickerModel.YEAR_MONTH_DAY);
                    }
                } else {
                    //关闭了日期选择
                    if (timeCheckBox.isChecked()) {
                        dateType = "time";
                        timePicker.setPickerMode(PickerModel.HOUR_MINUTE_24H);
                    } else {
                        //关闭了所有选择 不允许,重置为选中状态
                        dateCheckBox.setChecked(true);
                    }
                }

                // Runs in every branch, including the re-check branch, where dateType is
                // unchanged.
                requestTypeSegments(dateType);
                viewModel.setDateKeyboardCurType(dateType);

            }
        });

        timeCheckBox.setOnCheckedChangeListener(new UDCheckBox.c() {
            @Override
            public void a(UDCheckBox checkBox, boolean checked) {
                if (checked) {
                    if (dateCheckBox.isChecked()) {
                        // 选中了日期和时间
                        dateType = "datetime";
                        timePicker.setPickerMode(PickerModel.MONTHDAY_HOUR_MINUTE_24H);
                    } else {
                        dateType = "time";
                        //对应选中时间
                        timePicker.setPickerMode(PickerModel.HOUR_MINUTE_24H);
                    }
                } else {
                    //关闭了时间
                    if (dateCheckBox.isChecked()) {
                        dateType = "date";
                        timePicker.setPickerMode(PickerModel.YEAR_MONTH_DAY);
                    } else {
                        //关闭了所有选择 不允许,重置为选中状态
                        timeCheckBox.setChecked(true);
                    }
                }

                requestTypeSegments(dateType);
                viewModel.setDateKeyboardCurType(dateType);

            }
        });


        confirmButton.setOnClickListener(this::onConfirmClicked);
        clearButton.setOnClickListener(this::onClearClicked);

        // Both observers use this fragment as lifecycle owner. The type observer drives
        // applyTypeSegments, and the input-data observer may reset the boxes.
        getInputData().observe(this, this::onInputDataChanged);
        getDateType().observe(this, this::onTypeRequested);

    }

    /**
     * Must run after inflation. Each cast assumes the id maps to that widget class in
     * sheet_date_keyboard_fragment.
     */
    public void bindViews() {
        dateCheckBox = (UDCheckBox) getView().findViewById(R.id.date_selector);
        timeCheckBox = (UDCheckBox) getView().findViewById(R.id.time_selector);
        confirmButton = (TextView) getView().findViewById(R.id.tv_confirm);
        clearButton = (TextView) getView().findViewById(R.id.tv_clear);
        timePicker = (UDTimePicker) getView().findViewById(R.id.timepicker_view);
    }


    /**
     * Slash takes precedence over dash when both occur, and the pieces are read as year, month,
     * day. For example, "2018/04/01" puts 2018, 4, 1 into pickerState and selects 1 April 2018
     * (calendar month 3) at the current hour and minute. A non-numeric piece or fewer than three
     * pieces is caught and logged: the picker is left as it was, though pickerState may already
     * hold part of the new values.
     */
    public void applyDateText(String inputText) {
        try {
            String[] fields;
            if (inputText.contains("/")) {
                fields = StringUtils2.splitSlash(inputText);
            } else if (inputText.contains("-")) {
                fields = StringUtils2.splitDash(inputText);
            } else {
                //无法解析  直接不处理
                return;
            }

            pickerState.setToNow();
            // 2018-04-01 or 2018/04/01
            pickerState.year = Integer.valueOf(fields[0]);
            pickerState.month = Integer.valueOf(fields[1]);
            pickerState.day = Integer.valueOf(fields[2]);
            setDateFields(pickerState.year, pickerState.month, pickerState.day);
            timePicker.setPickerMode(PickerModel.YEAR_MONTH_DAY);
            timePicker.setSelectedCalendar(new GregorianCalendar(pickerState.year, pickerState.month - 1, pickerState.day, pickerState.hour,
                    pickerState.minute));
        } catch (Exception e) {
            BearLogger.errorTagged("SheetDateKeyboardFragment", "unformatted input, error: " + e.toString());
        }
    }

    /**
     * Expects the third date piece to carry the time after a space. For "2018-04-05 17:49:52" that
     * piece is "05 17:49:52", which splits into day 5 and "17:49:52"; hour 17 and minute 49 are
     * used and seconds are dropped. If there is no space or no colon, the picker is not touched.
     */
    public void applyDateTimeText(String inputText) {
        try {
            String[] fields;
            if (inputText.contains("/")) {
                fields = StringUtils2.splitSlash(inputText);
            } else if (inputText.contains("-")) {
                fields = StringUtils2.splitDash(inputText);
            } else {
                //无法解析  直接不处理
                return;
            }

            // 2018-04-01 03:09:59 or 2018/04/01 03:09:59
            pickerState.year = Integer.parseInt(fields[0]);
            pickerState.month = Integer.parseInt(fields[1]);
            if (fields[2].contains(" ")) {
                String[] timeFields = StringUtils2.splitSpace(fields[2]);
                pickerState.day = Integer.parseInt(timeFields[0]);
                setDateFields(pickerState.year, pickerState.month, pickerState.day);
                if (timeFields[1].contains(":")) {
                    String[] hourFields = StringUtils2.splitColon(timeFields[1]);
                    // 2018-04-05 17:49:52
                    pickerState.hour = Integer.parseInt(hourFields[0]);
                    pickerState.minute = Integer.parseInt(hourFields[1]);
                    timePicker.setPickerMode(PickerModel.MONTHDAY_HOUR_MINUTE_24H);
                    timePicker.setSelectedCalendar(new GregorianCalendar(pickerState.year, pickerState.month - 1, pickerState.day, pickerState.hour,
                            pickerState.minute));
                }
            }
        } catch (Exception e) {
            BearLogger.errorTagged("SheetDateKeyboardFragment", "unformatted input, error: " + e.toString());
        }
    }


    /**
     * Needs at least one colon. Hour and minute come from the first two pieces and the date from
     * setToNow, so "3:03:00" selects 03:03 today. A missing minute piece or a non-number is caught
     * and logged.
     */
    public void applyTimeText(String inputText) {
        // 时间 3:03:00
        try {
            if (!inputText.contains(":")) {
                return;
            }
            final String[] fields = StringUtils2.splitColon(inputText);
            pickerState.setToNow();
            pickerState.hour = Integer.valueOf(fields[0]);
            pickerState.minute = Integer.valueOf(fields[1]);
            timePicker.setPickerMode(PickerModel.HOUR_MINUTE_24H);
            timePicker.setSelectedCalendar(new GregorianCalendar(pickerState.year, pickerState.month - 1, pickerState.day, pickerState.hour,
                    pickerState.minute));
        } catch (Exception e) {
            BearLogger.errorTagged("SheetDateKeyboardFragment", "unformatted input, error: " + e.toString());
        }
    }

}
