/*
 * Stand-in for the CRM mobile SDK's JSONObjectHelper.
 */
package com.salesforce.androidsdk.util;

import org.json.JSONObject;

public class JSONObjectHelper {
    /** The value as a String, or null where the key is missing or JSON null. */
    public static String optString(JSONObject json, String key) {
        return json == null || json.isNull(key) ? null : json.optString(key);
    }
}
