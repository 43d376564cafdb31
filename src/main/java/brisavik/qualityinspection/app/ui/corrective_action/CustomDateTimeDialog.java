/*
 * Shows a dialog with a date picker and an optional 24-hour time picker, limited below by a
 * minimum timestamp, and reports the chosen date and time to a listener. The static show method
 * stores every setting in static fields and returns a new instance, which the caller must display.
 * onCreateView reads those statics to set up the pickers. The date and time callbacks keep the
 * statics current but, on the minimum day, refuse times that are not after the minimum. OK passes
 * the values to the listener and Cancel calls its clear method. Because the state is static, all
 * instances share it and values carry over into the next dialog.
 */
package brisavik.qualityinspection.app.ui.corrective_action;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import brisavik.qualityinspection.app.R;

public class CustomDateTimeDialog extends DialogFragment implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener, View.OnClickListener {

    /**
     * Static selection state, written by show and by the picker callbacks and read by onClick. The
     * month uses the zero-based numbering of Calendar and DatePicker.
     */
    private static int mYear;
    private static int mMonth;
    private static int mDay;
    private static int mHourOfDay;
    private static int min;
    /**
     * Set only in onTimeChanged, from the current clock. If the time is never touched, OK reports
     * the value left from an earlier change, or 0 at first.
     */
    private static int sec;
    private static Boolean mShowCancel = false;
    private static OnTimeSelectListener mOnTimeSelectListener;
    private static long minDateTime;
    private static Boolean isMDateOnly = false;
    private DatePicker dp_date;
    /**
     * Holds the minimum timestamp. onDateChanged, onTimeChanged and isAfterMinimum compare against
     * its date and its time of day.
     */
    private Calendar calendar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_custom_date_and_time_picker, container);
        Calendar c = Calendar.getInstance();

        dp_date = v.findViewById(R.id.dp_date);
        TimePicker tp_time = v.findViewById(R.id.tp_time);
        Button btn_ok = v.findViewById(R.id.btn_ok);
        Button btn_cancel = v.findViewById(R.id.btn_cancel);

        // The date picker blocks earlier days. Times on the minimum day are guarded by the change
        // callbacks instead.
        dp_date.setMinDate(minDateTime);
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(minDateTime);

        tp_time.setVisibility(isMDateOnly ? View.GONE : View.VISIBLE);
        btn_cancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        // Sets the initial date and registers this fragment as the listener for later date
        // changes.
        dp_date.init(mYear, mMonth, mDay, this);
        tp_time.setIs24HourView(true);
        btn_ok.setOnClickListener(this);
        tp_time.setHour(mHourOfDay);
        tp_time.setMinute(min);
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        tp_time.setOnTimeChangedListener(this);
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.datepicker);
    }

    /**
     * Only stores the arguments and builds the fragment. Nothing appears until the caller displays
     * the returned dialog, and calling show again overwrites the settings of any instance that is
     * open.
     */
    public static CustomDateTimeDialog show(int day, int month, int year, int hourOfDay, int mins, OnTimeSelectListener onTimeSelectListener, long minTimeStamp, Boolean isMinhdateOnly, Boolean isClearButtoShow) {
        mDay = day;
        min = mins;
        mMonth = month;
        mYear = year;
        mHourOfDay = hourOfDay;
        mOnTimeSelectListener = onTimeSelectListener;
        minDateTime = minTimeStamp;
        isMDateOnly = isMinhdateOnly;
        mShowCancel = isClearButtoShow;

        return new CustomDateTimeDialog();
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        // On the minimum day, a stored time that is not after the minimum moves to one minute past it.
        mDay = dayOfMonth;
        mMonth = month;
        mYear = year;
        if (year == calendar.get(Calendar.YEAR) && month == calendar.get(Calendar.MONTH) && dayOfMonth == calendar.get(Calendar.DAY_OF_MONTH)
                && !isAfterMinimum(mHourOfDay, min)) {
            // Example: a minimum of 14:30 on that day with a stored 14:00 gives 14:31 in both the
            // picker and the stored fields.
            Calendar next = (Calendar) calendar.clone();
            next.add(Calendar.MINUTE, 1);
            // Skipped before the view exists, in which case only the stored fields move.
            View root = getView();
            if (root != null) {
                TimePicker tp_time = root.findViewById(R.id.tp_time);
                tp_time.setHour(next.get(Calendar.HOUR_OF_DAY));
                tp_time.setMinute(next.get(Calendar.MINUTE));
            }
            mHourOfDay = next.get(Calendar.HOUR_OF_DAY);
            min = next.get(Calendar.MINUTE);
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // cal keeps the current clock time but takes the picker's date, so only its day counts in
        // the comparison with the minimum.
        Calendar cal = Calendar.getInstance();
        sec = cal.get(Calendar.SECOND);
        cal.set(dp_date.getYear(), dp_date.getMonth(), dp_date.getDayOfMonth());

        // On the minimum day only times after the minimum time are accepted
        if (new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime()).equals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(cal.getTime()))) {
            // Example: with a minimum of 09:15, picking 09:15 leaves the stored time unchanged,
            // while 09:16 is stored. The picker still shows a rejected value.
            if (isAfterMinimum(hourOfDay, minute)) {
                mHourOfDay = hourOfDay;
                min = minute;
            }
        } else {
            mHourOfDay = hourOfDay;
            min = minute;

        }
    }

    // Whether the time lies strictly after the minimum's time of day.
    private boolean isAfterMinimum(int hourOfDay, int minute) {
        return hourOfDay > calendar.get(Calendar.HOUR_OF_DAY) || (hourOfDay == calendar.get(Calendar.HOUR_OF_DAY) && minute > calendar.get(Calendar.MINUTE));
    }

    @Override
    public void onClick(View view) {
        // OK sends the stored values. Cancel, shown only when requested in show, sends onClear.
        // Both buttons close the dialog even when there is no listener.
        if (view.getId() == R.id.btn_ok) {
            if (mOnTimeSelectListener != null)
                mOnTimeSelectListener.onTimeSet(mDay, mMonth, mYear, mHourOfDay, min, sec);
            dismiss();
        }
        if (view.getId() == R.id.btn_cancel) {
            if (mOnTimeSelectListener != null)
                mOnTimeSelectListener.onClear();
            dismiss();
        }
    }
}
