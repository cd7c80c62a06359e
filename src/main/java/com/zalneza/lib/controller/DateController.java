/*
 * Returns the current Unix time in whole seconds; the GMT zone leaves the epoch milliseconds
 * unchanged, and division truncates, so 1500 ms gives 1.
 */
package com.zalneza.lib.controller;

import java.util.Calendar;
import java.util.TimeZone;

public class DateController {

    public static long getUTCTimestamp() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        long milis = calendar.getTimeInMillis();
        return milis / 1000;
    }

}
