/*
 * Stand-in for the CRM mobile SDK's RestRequest: a method, a path under the instance url and an
 * optional JSON body, with the factories for query, create and update.
 */
package com.salesforce.androidsdk.rest;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class RestRequest {

    public enum RestMethod { GET, POST, PUT, DELETE, HEAD, PATCH }

    private final RestMethod method;
    private final String path;
    private final JSONObject requestBody;

    public RestRequest(RestMethod method, String path) {
        this(method, path, null);
    }

    public RestRequest(RestMethod method, String path, JSONObject requestBody) {
        this.method = method;
        this.path = path;
        this.requestBody = requestBody;
    }

    public RestMethod getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    /**
     * Gives the JSON itself, whereas the SDK's getRequestBody gives an OkHttp RequestBody and the
     * JSON comes from getRequestBodyAsJson.
     */
    public JSONObject getRequestBody() {
        return requestBody;
    }

    public static RestRequest getRequestForQuery(String apiVersion, String q) throws UnsupportedEncodingException {
        return new RestRequest(RestMethod.GET,
                "/services/data/" + apiVersion + "/query?q=" + URLEncoder.encode(q, "UTF-8"));
    }

    public static RestRequest getRequestForCreate(String apiVersion, String objectType, Map<String, ?> fields) {
        return new RestRequest(RestMethod.POST,
                "/services/data/" + apiVersion + "/sobjects/" + objectType + "/", toJson(fields));
    }

    public static RestRequest getRequestForUpdate(String apiVersion, String objectType, String objectId,
                                                  Map<String, ?> fields) {
        return new RestRequest(RestMethod.PATCH,
                "/services/data/" + apiVersion + "/sobjects/" + objectType + "/" + objectId, toJson(fields));
    }

    private static JSONObject toJson(Map<String, ?> fields) {
        return fields == null ? null : new JSONObject(fields);
    }
}
