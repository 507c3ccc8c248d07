// Stand-in for Android-PickerView (not served): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Wheels for the fields the builder's type enables (year, month, day, hours, minutes, seconds).
 * The shown time always stays within the builder's range: a wheel turned past it is pulled back.
 * Fields without a wheel keep the value of the builder's date.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar current;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        current.set(Calendar.MILLISECOND, 0);
        start = options.startDate != null ? options.startDate : yearStart(1900);
        end = options.endDate != null ? options.endDate : lastSecondBefore(2101);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                final String label = i < options.labels.length && options.labels[i] != null ? options.labels[i] : "";
                NumberPicker wheel = addWheel();
                wheel.setFormatter(value -> value + label);
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                    readWheels();
                    showTime();
                });
                wheels[i] = wheel;
            }
        }
        showTime();
    }

    @Override
    public void returnData() {
        readWheels();
        showTime();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), contentView);
        }
    }

    /** Takes the wheels' values into the time; a day past the month's end becomes its last day. */
    private void readWheels() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = wheels[i] == null ? current.get(FIELDS[i]) : wheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
        }
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, values[0]);
        current.set(Calendar.MONTH, values[1]);
        current.set(Calendar.DAY_OF_MONTH, Math.min(values[2], current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.set(Calendar.HOUR_OF_DAY, values[3]);
        current.set(Calendar.MINUTE, values[4]);
        current.set(Calendar.SECOND, values[5]);
    }

    /** Pulls the time into the range and shows it on the wheels. */
    private void showTime() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    setRange(wheel, start.get(Calendar.YEAR), end.get(Calendar.YEAR), current.get(Calendar.YEAR));
                    break;
                case Calendar.MONTH:
                    // Months always run from 1 to 12 here, even in the range's first or last year,
                    // and a month outside the range is pulled back by the clamp above.
                    // Android-PickerView instead shortens the month and day wheels in those years
                    // to the range's own months and days.
                    setRange(wheel, 1, 12, current.get(Calendar.MONTH) + 1);
                    break;
                case Calendar.DAY_OF_MONTH:
                    setRange(wheel, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH));
                    break;
                case Calendar.HOUR_OF_DAY:
                    setRange(wheel, 0, 23, current.get(Calendar.HOUR_OF_DAY));
                    break;
                default:
                    setRange(wheel, 0, 59, current.get(FIELDS[i]));
                    break;
            }
        }
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }

    private static Calendar lastSecondBefore(int year) {
        Calendar calendar = yearStart(year);
        calendar.add(Calendar.SECOND, -1);
        return calendar;
    }
}
