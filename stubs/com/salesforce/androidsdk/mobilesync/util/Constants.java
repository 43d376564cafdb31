/*
 * Stand-in for the CRM mobile SDK's mobilesync Constants: the members the app uses.
 */
package com.salesforce.androidsdk.mobilesync.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Constants {
    public enum Mode { CACHE_ONLY, CACHE_FIRST, SERVER_FIRST }

    public static final DateFormat TIMESTAMP_FORMAT;

    static {
        TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        TIMESTAMP_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
