// Stand-in for the PickerView library (org.jaaksi.pickerview), which is not served from Maven Central.
// Date/time picker: a date wheel (TYPE_MIXED_DATE, one row per day of the range) and a time wheel
// (TYPE_MIXED_TIME, one row per minute-offset step of the chosen day inside the range). Row labels
// come from the Formatter; Confirm reports the chosen instant to the OnTimeSelectListener.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.util.DateUtil;
import org.jaaksi.pickerview.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePicker extends BasePicker {
    public static final int TYPE_MIXED_DATE = 0x20, TYPE_MIXED_TIME = 0x40;
    private static final long MINUTE = 60000L;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int value, long time);
    }

    /** Date rows as "MM月dd日 E", time rows as "HH:mm", anything else as the number. */
    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int value, long time) {
            if (type == TYPE_MIXED_DATE) return new SimpleDateFormat("MM月dd日 E", Locale.getDefault()).format(time);
            if (type == TYPE_MIXED_TIME) return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
            return String.valueOf(value);
        }
    }

    private final OnTimeSelectListener listener;
    private final Formatter formatter;
    private final long first, last, stepMs;
    private final List<Long> days = new ArrayList<>();
    private final List<Long> slots = new ArrayList<>();
    private final PickerView dayView, timeView;

    private TimePicker(Builder b) {
        super(b.context);
        listener = b.listener;
        formatter = b.formatter;
        stepMs = b.minuteOffset * MINUTE;
        long base = DateUtil.startOfDay(b.start);
        long fromBase = b.start - base;
        long steps = b.containsStartDate ? fromBase / stepMs : (fromBase + stepMs - 1) / stepMs;
        first = base + steps * stepMs;
        last = b.end - (b.end - DateUtil.startOfDay(b.end)) % stepMs;
        List<CharSequence> labels = new ArrayList<>();
        int i = 0;
        for (long d = DateUtil.startOfDay(first); d <= last; d = DateUtil.startOfDay(d + 30 * 3600000L)) {
            days.add(d);
            labels.add(formatter.format(this, TYPE_MIXED_DATE, i++, d));
        }
        dayView = (b.type & TYPE_MIXED_DATE) != 0 ? addPicker() : new PickerView(b.context);
        timeView = (b.type & TYPE_MIXED_TIME) != 0 ? addPicker() : new PickerView(b.context);
        dayView.setItems(labels);
        dayView.setOnSelectedListener(new PickerView.OnSelectedListener() {
            @Override
            public void onSelected(PickerView pickerView, int position) {
                fillTimes(position, 0);
            }
        });
        fillTimes(0, 0);
    }

    private void fillTimes(int dayIndex, long preferred) {
        long day = days.get(dayIndex);
        slots.clear();
        List<CharSequence> labels = new ArrayList<>();
        int pick = 0;
        for (long t = day; DateUtil.getDayOffset(t, day) == 0; t += stepMs) {
            if (t < first || t > last) continue;
            if (t <= preferred) pick = slots.size();
            slots.add(t);
            labels.add(formatter.format(this, TYPE_MIXED_TIME, (int) ((t - day) / MINUTE), t));
        }
        timeView.setItems(labels);
        timeView.setSelectedPosition(pick);
    }

    /** Preselects the day and the latest step not after millis (clamped to the range). */
    public void setSelectedDate(long millis) {
        long t = Math.max(first, Math.min(last, millis));
        int dayIndex = Math.max(0, days.indexOf(DateUtil.startOfDay(t)));
        dayView.setSelectedPosition(dayIndex);
        fillTimes(dayIndex, t);
    }

    @Override
    protected void onConfirm() {
        if (listener != null && !slots.isEmpty()) {
            listener.onTimeSelect(this, new Date(slots.get(timeView.getSelectedPosition())));
        }
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private int minuteOffset = 1;
        private long start = System.currentTimeMillis(), end = start + 365L * 86400000L;
        private boolean containsStartDate;
        private Formatter formatter = new DefaultFormatter();

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        /** true: the step the start time falls in is selectable; false: the first step at or after it. */
        public Builder setContainsStarDate(boolean contains) {
            containsStartDate = contains;
            return this;
        }

        public Builder setTimeMinuteOffset(int minutes) {
            minuteOffset = minutes;
            return this;
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            start = startMillis;
            end = endMillis;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
