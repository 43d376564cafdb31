/*
 * Stand-in for the CRM mobile SDK's RestResponse: the status and the body of an answer, read once.
 */
package com.salesforce.androidsdk.rest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Response;

public class RestResponse {
    /**
     * The status serves only isSuccess here; unlike the SDK class, this stub has no getStatusCode.
     */
    private final int statusCode;
    private final byte[] body;

    public RestResponse(Response response) throws IOException {
        this.statusCode = response.code();
        this.body = response.body() == null ? new byte[0] : response.body().bytes();
        response.close();
    }

    public boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }

    public byte[] asBytes() {
        return body;
    }

    public String asString() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public JSONObject asJSONObject() throws JSONException {
        return new JSONObject(asString());
    }

    public JSONArray asJSONArray() throws JSONException {
        return new JSONArray(asString());
    }
}
