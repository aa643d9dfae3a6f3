/*
 * Date and time picker keyboard for a sheet cell. Two checkboxes pick the value kind, kept in
 * currentType as "date", "time" or "datetime". Each checkbox change sets the picker mode, re-sends
 * the current editor content through updateSheet with cell type 3 and the new kind, and stores the
 * kind on the view model. Confirm formats the picker's selected calendar as text for the chosen
 * kind, and clear sends an empty string; both go through submitText, and the presenter is notified
 * of each action. Observed date-type changes parse the first text segment into dateFields and load
 * the result into the picker.
 */
package sheet.keyboard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util2.StringUtils2;
import com.bytedance.ee.bear.browser.plugin.PluginViewModelProviders;
import com.bytedance.ee.bear.document.DocViewModel;
import com.bytedance.ee.bear.sheet.R;
import com.bytedance.ee.bear.sheet.inputbar.at.segment.BaseSegment;
import com.bytedance.ee.bear.sheet.inputbar.at.segment.TextSegment;
import com.bytedance.ee.bear.sheet.inputbar.editor.SheetInputData;
import com.norriren.component.universe_design.checkbox.UDCheckBox;
import com.norriren.component.universe_design.timepicker.UDTimePicker;
import com.norriren.component.universe_design.timepicker.impl.data.PickerModel;
import com.norriren.framework.utils.CollectionUtils;
import log3.BearLogger;
import filter.FilterValuePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class SheetDateKeyboardFragment extends BaseSheetInputFragment {
    private static final String TAG = "SheetDateKeyboardFragment";

    private TextView confirmView;
    private TextView clearView;
    private UDCheckBox dateCheckBox;
    private UDCheckBox timeCheckBox;
    private UDTimePicker timePicker;
    private FilterValuePresenter urlHelper;
    /**
     * Mutable scratch holder for parsed parts. Month is 1-based here, so setToNow adds 1 to
     * Calendar.MONTH and every picker update subtracts 1 again.
     */
    private class DateFields {
        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;

        public void setToNow(){
            // Fills every field from the current time, so later parsing can overwrite only the
            // parts the text supplies.
            Calendar calendary = Calendar.getInstance();
            year = calendary.get(Calendar.YEAR);//获取年份
            month = calendary.get(Calendar.MONTH)+1;//获取月份
            day = calendary.get(Calendar.DAY_OF_MONTH);//获取日
            hour = calendary.get(Calendar.HOUR_OF_DAY);//时
            minute = calendary.get(Calendar.MINUTE);//分
            second = calendary.get(Calendar.SECOND);//秒
        }
    }
    private DateFields dateFields = new DateFields();
    /**
     * Starts as "date" and is rewritten by the checkbox listeners and applyDateType; submitText
     * sends it as the date type.
     */
    private String currentType = "date";


    @Override
    protected int getLayoutId() {
        return R.layout.sheet_date_keyboard_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urlHelper = new FilterValuePresenter();
        DocViewModel docViewModel = PluginViewModelProviders.getFragmentViewModel(this,DocViewModel.class);
        // Hands the document URL from DocViewModel to the presenter before any confirm or clear
        // can notify it.
        urlHelper.setBearUrl(docViewModel.getBearUrl());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be looked up before listeners are bound, because bindListeners dereferences
        // every checkbox and text view.
        findViews();
        bindListeners();
    }

    public void bindListeners() {
        dateCheckBox.setOnCheckedChangeListener(new UDCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(UDCheckBox udCheckBox, boolean b) {
                // Date and time both checked gives "datetime", date alone gives "date", and time
                // alone gives "time". Unchecking date while time is also unchecked re-checks date,
                // so one kind always stays selected.
                if (b) {
                    if (timeCheckBox.isChecked()) {
                        currentType = "datetime";
                        timePicker.setPickerMode(PickerModel.MONTHDAY_HOUR_MINUTE_24H);
                    } else {
                        currentType = "date";
                        timePicker.setPickerMode(PickerModel.YEAR_MONTH_DAY);
                    }
                } else {
                    if (timeCheckBox.isChecked()) {
                        currentType = "time";
                        timePicker.setPickerMode(PickerModel.HOUR_MINUTE_24H);
                    } else {
                        // currentType keeps its previous value in this branch, so the submit below
                        // repeats the last kind.
                        dateCheckBox.setChecked(true);
                    }
                }
                // Re-converts the current editor text and sends it with the new kind, then records
                // the kind on the view model.
                submitEdit(currentType);
                viewModel.setDateKeyboardCurType(currentType);
            }
        });
        timeCheckBox.setOnCheckedChangeListener(new UDCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(UDCheckBox udCheckBox, boolean b) {
                // Mirrors the date listener: unchecking time while date is unchecked re-checks
                // time instead of leaving neither box checked.
                if (b) {
                    if (dateCheckBox.isChecked()) {
                        currentType = "datetime";
                        timePicker.setPickerMode(PickerModel.MONTHDAY_HOUR_MINUTE_24H);
                    } else {
                        currentType = "time";
                        timePicker.setPickerMode(PickerModel.HOUR_MINUTE_24H);
                    }
                } else {
                    if (dateCheckBox.isChecked()) {
                        currentType = "date";
                        timePicker.setPickerMode(PickerModel.YEAR_MONTH_DAY);
                    } else {
                        timeCheckBox.setChecked(true);
                    }
                }
                submitEdit(currentType);
                viewModel.setDateKeyboardCurType(currentType);
            }
        });
        confirmView.setOnClickListener(view->onConfirmClick(view));
        clearView.setOnClickListener(view->onClearClick(view));
        // Input data changes reset the checkboxes; date type changes re-parse the current text
        // into the picker.
        getInputData().observe(this,data->onInputDataChanged(data));
        getDateType().observe(this,dateType->onDateTypeChanged(dateType));
    }

    private void onConfirmClick(View v) {
        // The picker's selected calendar supplies every field, and the checkboxes alone decide the
        // pattern: date and time gives "yyyy-MM-dd HH:mm:ss", date alone gives "yyyy-MM-dd", and
        // anything else gives "HH:mm:ss".
        long timeInMillis = timePicker.getSelectedCalendar().getTimeInMillis();
        Date date = new Date(timeInMillis);
        String text ;
        if (dateCheckBox.isChecked() && timeCheckBox.isChecked()) {
            //选择了日期时间
            urlHelper.onDateTimeConfirmed();
            text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault()).format(date);
        } else if (dateCheckBox.isChecked()) {
            //选择了日期
            urlHelper.onDateConfirmed();
            text = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault()).format(date);
        } else {
            //选择的是时间
            urlHelper.onTimeConfirmed();
            text = new SimpleDateFormat("HH:mm:ss",Locale.getDefault()).format(date);
        }
        // The kind-specific presenter call comes first, then the text is submitted, then the
        // general onConfirmed call follows.
        submitText(text);
        urlHelper.onConfirmed();
    }
    private void onClearClick(View v) {
        String text = "";
        // An empty string always takes the editor branch of submitText, clearing the editor
        // instead of building a segment update.
        submitText(text);
        urlHelper.onCleared();
    }

    private void onInputDataChanged(SheetInputData.InputData data) {
        // Any format other than "date" forces the date-only checkbox state.
        if (!data.getFormat().equals("date") ) {
            dateCheckBox.setChecked(true);
            timeCheckBox.setChecked(false);
        }
    }

    private void onDateTypeChanged(String type) {
        // Uses the segments currently held in the input data, not the editor text.
        applyDateType(type, getSegments3());
    }


    /**
     * Declared to throw Exception so it can be called from the RxJava Consumer lambda in
     * submitEdit; it sends cell type 3 with the editor's segments.
     */
    private void submitFormula(String dateType, List segments) throws Exception {
        String format = getFormat().getValue();
        updateSheet(3, segments, format, dateType, getCellInfo());
    }

    private void submitEdit(String dateType) {
        Editable editable = getEditable().getValue();
        // Without editor content there is nothing to convert, and no update is sent.
        if (editable == null ) {
            return;
        }
        toSegments(editable).subscribe(r -> submitFormula(dateType, r));
    }
    private void submitText (String text) {
        // When the panel is expanded or the text is empty, the text replaces the editor content in
        // place. Otherwise a single TextSegment goes straight to the sheet as cell type 1, with
        // currentType as its date type.
        if (isExpanded() || TextUtils.isEmpty(text)) {
            Editable editable = getEditable().getValue();
            if (editable != null) {
                editable.clear();
                editable.insert(0, text);
            }
        } else {
            List<BaseSegment> segments = new ArrayList<>();
            TextSegment textSegment = new TextSegment(text);
            segments.add(textSegment);
            String format = getFormat().getValue();
            String cellInfo = getCellInfo();
            updateSheet(1, segments, format, currentType, cellInfo);
        }

    }

    private void applyDateType(String type, List<BaseSegment> segments) {
        // Each branch parses first and then sets the checkboxes; an unknown or null type changes
        // nothing.
        if ("date".equals(type)) {
            currentType = "date";
            parseDate(getFirstText(segments));
            dateCheckBox.setChecked(true);
            timeCheckBox.setChecked(false);
        } else if ("time".equals(type)) {
            currentType = "time";
            parseTime(getFirstText(segments));
            timeCheckBox.setChecked(true);
            dateCheckBox.setChecked(false);
        } else if ("datetime".equals(type)) {
            currentType = "datetime";
            parseDateTime(getFirstText(segments));
            dateCheckBox.setChecked(true);
            timeCheckBox.setChecked(true);
        }
    }



    private String getFirstText(List<BaseSegment> segments) {
        // A null or empty list, or a first segment that is not text, yields "". Every parser
        // rejects that for lacking a separator and returns.
        if (!CollectionUtils.isEmpty(segments)) {
            BaseSegment segment = segments.get(0);
            if (segment instanceof TextSegment) {
                return ((TextSegment) segment).getText();
            }
        }
        return "";
    }


    public void findViews() {
        // Requires the root view to exist, so it runs from onViewCreated.
        dateCheckBox = getView().findViewById(R.id.date_selector);
        timeCheckBox = getView().findViewById(R.id.time_selector);
        confirmView = getView().findViewById(R.id.tv_confirm);
        clearView = getView().findViewById(R.id.tv_clear);
        timePicker = getView().findViewById(R.id.timepicker_view);
    }

    // 首段不超过12且末段大于31时，按“月-日-年”顺序重新解释
    private void setDateIfValid(int month, int day, int year) {
        // Callers pass the parsed parts in text order, so month receives the first part, day the
        // second and year the third. For example, parts 5, 6, 40 pass the check and store month 5,
        // day 6, year 40. A first part of 2000 returns at once and keeps the year-first reading.
        if (month > 12 || year <= 31) {
            return;
        }
        dateFields.year = year;
        dateFields.month = month;
        dateFields.day = day;
    }

    public void parseDate(final String number) {
        try {
            String[] parts;
            // Slash text is split on "/", and other text must contain "-"; text with neither
            // returns before dateFields or the picker change.
            if (number.contains("/")) {
                parts = StringUtils2.splitSlash(number);
            } else {
                if (!number.contains("-")) {
                    //非法数据无需关心
                    return;
                }
                parts = StringUtils2.splitDash(number);
            }
            // Resetting to now first supplies the hour and minute passed to the picker, since the
            // text carries only a date.
            dateFields.setToNow();
            // Fewer than three parts, or a part that is not a number, throws. The exception is
            // caught below and logged, leaving the picker unchanged, but fields assigned before
            // the failure keep their new values.
            dateFields.year = Integer.valueOf(parts[0]);
            dateFields.month = Integer.valueOf(parts[1]);
            dateFields.day = Integer.valueOf(parts[2]);
            setDateIfValid(dateFields.year,dateFields.month, dateFields.day);

            timePicker.setPickerMode(PickerModel.YEAR_MONTH_DAY);
            // GregorianCalendar months are 0-based, hence month-1.
            timePicker.setSelectedCalendar(
                    new GregorianCalendar(dateFields.year, dateFields.month-1, dateFields.day,dateFields.hour,dateFields.minute));

        } catch (Exception e) {
            BearLogger.errorTagged(TAG, "unformatted input, error: " + e.toString());
            return;
        }
    }
    public void parseDateTime(String text) {
        try {
            String[] parts;
            if (text.contains("/")) {
                parts = StringUtils2.splitSlash(text);
            } else {
                if (!text.contains("-")) {
                    //非法数据无需关心
                    return;
                }
                parts = StringUtils2.splitDash(text);
            }

            // Unlike parseDate, this does not reset to now. On the early returns below, the year,
            // month and day already parsed stay in dateFields without reaching the picker.
            dateFields.year = Integer.parseInt(parts[0]);
            dateFields.month = Integer.parseInt(parts[1]);
            // The third part must still hold a space separating day from time, as in a dash text
            // shaped like "Y-M-D H:M"; otherwise the method returns without updating the picker.
            if (parts[2].contains(" ")) {
                String[] resST = StringUtils2.splitSpace(parts[2]);
                dateFields.day = Integer.parseInt(resST[0]);
                setDateIfValid(dateFields.year,dateFields.month, dateFields.day);
                if (resST[1].contains(":")) {
                    // Only hour and minute are read; any seconds part is ignored.
                    String[] resHM = StringUtils2.splitColon(resST[1]);
                    dateFields.hour = Integer.parseInt(resHM[0]);
                    dateFields.minute = Integer.parseInt(resHM[1]);
                    timePicker.setPickerMode(PickerModel.MONTHDAY_HOUR_MINUTE_24H);
                    timePicker.setSelectedCalendar(
                            new GregorianCalendar(dateFields.year, dateFields.month-1, dateFields.day,dateFields.hour,dateFields.minute));
                } else {
                    return;
                }
            } else {
                return;
            }
        } catch (Exception e) {
            BearLogger.errorTagged(TAG, "unformatted input, error: " + e.toString());
            return;
        }
    }

    public void parseTime(String text) {
        try {
            // Text without ":" is ignored. Otherwise the date comes from now and only hour and
            // minute come from the text, e.g. "9:30" selects 09:30 today.
            if (!text.contains(":")) {
                //非法数据无需关心
                return;
            }
            String[] resHM = StringUtils2.splitColon(text);
            dateFields.setToNow();
            // A single part, or a part that is not a number, throws and is caught below, leaving
            // the picker as it was.
            dateFields.hour = Integer.valueOf(resHM[0]);
            dateFields.minute = Integer.valueOf(resHM[1]);
            timePicker.setPickerMode(PickerModel.HOUR_MINUTE_24H);
            timePicker.setSelectedCalendar(
                    new GregorianCalendar(dateFields.year, dateFields.month-1, dateFields.day,dateFields.hour,dateFields.minute));

        } catch (Exception e) {
            BearLogger.errorTagged(TAG, "unformatted input, error: " + e.toString());
            return;
        }
    }

}
