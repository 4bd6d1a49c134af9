package com.qiyukf.unicorn.widget.timepicker;

import android.app.DatePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Picks a day between the given bounds ("yyyy-MM-dd HH:mm:ss"); the chosen day at the current
 * time of day goes to the listener, with its text in the given format.
 */
public class TimePickerDialog {

    public interface OnDateSelectListener {
        void onDateSelected(String formatTime, Date date);
    }

    private final Context context;
    private final OnDateSelectListener listener;
    private final String start;
    private final String end;
    private final String format;
    private final String title;
    private final Calendar current = Calendar.getInstance();

    public TimePickerDialog(Context context, OnDateSelectListener listener, String start, String end, boolean showYear,
                            boolean showMonth, boolean showDay, boolean showHour, boolean showMinute, String format, String title) {
        this.context = context;
        this.listener = listener;
        this.start = start;
        this.end = end;
        this.format = format;
        this.title = title;
    }

    public void setCurrentDate(Date date) {
        current.setTime(date);
    }

    public void showPicker() {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            current.set(year, month, day);
            listener.onDateSelected(new SimpleDateFormat(format, Locale.US).format(current.getTime()), current.getTime());
        }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat bounds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            dialog.getDatePicker().setMinDate(bounds.parse(start).getTime());
            dialog.getDatePicker().setMaxDate(bounds.parse(end).getTime());
        } catch (java.text.ParseException e) {
            // no bounds
        }
        dialog.setTitle(title);
        dialog.show();
    }
}
