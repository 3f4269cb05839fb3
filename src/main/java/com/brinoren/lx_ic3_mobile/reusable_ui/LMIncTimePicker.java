/*
 * TimePicker whose minute column steps by a chosen increment. setIncrement reconfigures the
 * internal minute NumberPicker so that its values are indexes from 0 to 60/increment − 1, labelled
 * with index × increment. The minute getter and setter convert between those indexes and real
 * minutes. Until setIncrement gives a value above 1, the picker shows plain minutes.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.brinoren.AppLog;

import java.lang.reflect.Field;

/**
 * This custom class is a time picker that allows a custom increment for minutes.
 */
public class LMIncTimePicker extends TimePicker
{
    public static final String TAG = LMIncTimePicker.class.getSimpleName();

    private final int maxMinutes = 60;
    /**
     * Multiplier between the minute picker's index and the minute; 1 leaves the picker unchanged.
     */
    private int increment = 1;
    private NumberPicker minutePicker;

    public LMIncTimePicker(Context context)
    {
        super( context );

        configureMinutes();
    }

    public LMIncTimePicker(Context context, AttributeSet attrs)
    {
        super( context, attrs );

        configureMinutes();
    }

    public LMIncTimePicker(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        configureMinutes();
    }

    private void configureMinutes()
    {
        if ( increment > 1 )
        {
            try
            {
                // The minute picker is found by the platform's internal "minute" id through
                // reflection. Any failure is logged, leaves the minutes as they were and sets the
                // increment back to 1.
                Class<?> classForid = Class.forName("com.android.internal.R$id");
                Field field = classForid.getField("minute");
                minutePicker = (NumberPicker) findViewById(field.getInt(null));

                // Number of steps in an hour, by integer division: increment 15 gives 4 labels
                // from "00" to "45", and increment 7 gives 8 labels ending at "49".
                int inc = maxMinutes / increment;

                minutePicker.setMinValue(0);
                minutePicker.setMaxValue(inc - 1);
                String minuteValues[] = new String[inc];
                for (int i = 0; i < inc; i++)
                {
                    minuteValues[i] = String.format("%02d", i * increment);
                }
                minutePicker.setDisplayedValues(minuteValues);
            }
            catch ( Exception e )
            {
                increment = 1;
                AppLog.log(TAG, "minute increment could not be applied, using 1");
                e.printStackTrace();
            }
        }
    }

    @Override
    public Integer getCurrentMinute()
    {
        // Index 2 with increment 15 returns 30.
        return super.getCurrentMinute() * increment;
    }

    @Override
    public void setCurrentMinute( Integer minute )
    {
        if ( this.increment != 0 )
        {
            // Integer division rounds down to a step: 40 with increment 15 selects index 2, which
            // is shown as 30.
            super.setCurrentMinute( minute / this.increment );
        }
        else
        {
            super.setCurrentMinute( minute );
        }
    }

    public void setIncrement( int amount )
    {
        // Negative values are stored, but configureMinutes changes nothing for them because it
        // acts only above 1.
        if ( amount != 0 )
        {
            this.increment = amount;
            configureMinutes();
        }
        else {
            AppLog.log(TAG, "an increment of 0 is not allowed");
        }
    }
}
