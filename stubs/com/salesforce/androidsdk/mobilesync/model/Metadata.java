/*
 * Stand-in for the CRM mobile SDK's Metadata: an object's describe answer.
 */
package com.salesforce.androidsdk.mobilesync.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class Metadata {
    private final JSONObject rawData;

    public Metadata(JSONObject rawData) {
        this.rawData = rawData;
    }

    public JSONArray getFields() {
        return rawData.optJSONArray("fields");
    }
}
