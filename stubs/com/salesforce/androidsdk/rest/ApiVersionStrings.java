/*
 * Stand-in for the CRM mobile SDK's ApiVersionStrings: the REST API version the app speaks.
 */
package com.salesforce.androidsdk.rest;

import android.content.Context;

public class ApiVersionStrings {
    public static final String VERSION_NUMBER = "v49.0";

    public static String getVersionNumber(Context context) {
        return VERSION_NUMBER;
    }
}
