/*
 * Picks the largest fitting unit for how long ago a millisecond time was, counting months as 30
 * days and years as 365: 90 minutes gives "1 hour ago", 45 days gives "1 month ago", and future
 * times give "just now".
 */
package com.albevio.inventorymanagement.utils;

/** Turns a past time into "5 minutes ago"-style text. */
public class TimeAgo {
    private static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    public static String DateDifference(long timeMillis) {
        long diff = System.currentTimeMillis() - timeMillis;
        if (diff < MINUTE) return "just now";
        if (diff < HOUR) return ago(diff / MINUTE, "minute");
        if (diff < DAY) return ago(diff / HOUR, "hour");
        if (diff < 30 * DAY) return ago(diff / DAY, "day");
        if (diff < 365 * DAY) return ago(diff / (30 * DAY), "month");
        return ago(diff / (365 * DAY), "year");
    }

    private static String ago(long n, String unit) {
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }
}
