/*
 * Turns a millisecond timestamp into a rough English age measured against the current system
 * clock, such as "3 Minutes Ago".
 */
package com.garnorix.helper;

import java.util.Date;

public class TimeAgo {

    public static String timeAgo(long milliSecond) {
        long msTime = new Date().getTime();
        // The absolute value makes a future timestamp read the same as a past one, and integer
        // division drops sub-second parts.
        long diff = Math.abs(msTime - milliSecond) / 1000;

        double second = diff;
        double minute = diff / 60.0;
        double hour = minute / 60;
        double day = hour / 24;

        String time = "Just now";

        if (second < 60) {
            time = "Just now";
        } else if (minute < 60) {
            // Math.round goes to the nearest whole number, so 150 seconds gives 2.5 minutes, shown
            // as "3 Minutes Ago".
            time = Math.round(minute) + " Minutes Ago";
        } else if (hour < 24) {
            time = Math.round(hour) + " Hours Ago";
        } else if (day < 30) {
            time = Math.round(day) + " Days Ago";
        } else if (day < 365) {
            // months approximated as 30 days
            time = Math.round(day / 30) + " Months ago";
        } else {
            time = Math.round(day / 365) + " Years ago";
        }

        return time;
    }
}
