/*
 * Checks TimeAgo.timeAgo for moments a given number of seconds before now: 90 seconds rounds up to
 * 2 minutes, 2 hours 50 minutes gives 3 hours, and 545 days gives 1 year while 548 days gives 2.
 */
package com.garnorix.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The notification list's "… ago" texts: each range and its rounding. */
public class TimeAgoTest {

    private static String ago(long seconds) {
        return TimeAgo.timeAgo(System.currentTimeMillis() - seconds * 1000);
    }

    @Test
    public void eachRangeRoundsToItsUnit() {
        assertEquals("Just now", ago(59));
        assertEquals("2 Minutes Ago", ago(90));
        assertEquals("3 Hours Ago", ago(3 * 3600 - 600));
        assertEquals("29 Days Ago", ago(29L * 86400));
        assertEquals("2 Months ago", ago(60L * 86400));
        assertEquals("1 Years ago", ago(545L * 86400));
        assertEquals("2 Years ago", ago(548L * 86400));
        // A moment five minutes in the future gives the same text as five minutes in the past.
        assertEquals("5 Minutes Ago", TimeAgo.timeAgo(System.currentTimeMillis() + 5 * 60 * 1000));
    }
}
