/*
 * Stand-in for the CRM mobile SDK's RestClient: sends each RestRequest over HTTP (OkHttp) to the
 * signed-in account's instance url, with its token, and wraps the answer in a RestResponse.
 */
package com.salesforce.androidsdk.rest;

import com.salesforce.androidsdk.accounts.UserAccount;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RestClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final UserAccount account;
    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

    public RestClient(UserAccount account) {
        this.account = account;
    }

    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return okHttpClientBuilder;
    }

    /**
     * Sends once with the stored token; the SDK client also refreshes an expired token after a 401
     * and retries, which this stub never does.
     */
    public RestResponse sendSync(RestRequest request) throws IOException {
        RequestBody body = request.getRequestBody() == null ? null
                : RequestBody.create(request.getRequestBody().toString(), JSON);
        if (body == null && (request.getMethod() == RestRequest.RestMethod.POST
                || request.getMethod() == RestRequest.RestMethod.PATCH)) {
            body = RequestBody.create("", JSON);
        }
        Request httpRequest = new Request.Builder()
                .url(account.getInstanceServer() + request.getPath())
                .header("Authorization", "Bearer " + account.getAuthToken())
                .method(request.getMethod().name(), body)
                .build();
        return new RestResponse(okHttpClientBuilder.build().newCall(httpRequest).execute());
    }
}
