/*
 * Runs a query through a RestClient and turns each returned JSON record into an instance of the
 * given model class with the application's shared Gson. callRestAPI reads the first page, and when
 * that response carries a nextRecordsUrl it passes the same mutable list to
 * continueCallingRestAPI. That method then fetches page after page by recursion until a response
 * has no such URL or fails. Records keep page order, and a failed later page stops paging but
 * keeps what was already gathered.
 */
package brisavik.qualityinspection.app.utils

import com.salesforce.androidsdk.rest.RestClient
import com.salesforce.androidsdk.rest.RestRequest
import com.salesforce.androidsdk.util.JSONObjectHelper
import java.util.concurrent.TimeUnit
import brisavik.qualityinspection.app.QualityInspectionApplication

class RestDataDownload {

    /**
     * Runs the query and maps every returned record to [modelClass], following further result pages.
     * Returns null when there is no client or the request fails.
     */
    fun <T> callRestAPI(apiVersion: String, query: String, modelClass: Class<T>, client: RestClient?): MutableList<T>? {

        // Stays null unless the first request succeeds, so callers can tell a failure apart from a
        // query that matched zero records, which gives an empty list.
        var result: MutableList<T>? = null
        val restRequest = RestRequest.getRequestForQuery(
            apiVersion,
            query
        )
        client?.okHttpClientBuilder?.connectTimeout(120, TimeUnit.SECONDS) //2 minutes
            ?.readTimeout(60, TimeUnit.SECONDS)
            ?.build()

        val response = client?.sendSync(restRequest)

        if (response != null && response.isSuccess) {
            result = mutableListOf()
            // If the response has no records key, getJSONArray throws rather than returning null.
            val jsonArray = response.asJSONObject().getJSONArray("records")

            for (i in 0 until jsonArray.length()) {
                val json = jsonArray.getJSONObject(i)
                result.add(
                    QualityInspectionApplication.gson.fromJson(
                        json.toString(),
                        modelClass
                    )
                ) // Convert JSONObject to the model class
            }

            // A non-null value starts the fetch of the next page into this same list.
            val checkValue = JSONObjectHelper.optString(response.asJSONObject(), "nextRecordsUrl")
            if (checkValue != null) {
                continueCallingRestAPI(checkValue, result, modelClass, client)
            }
        }

        return result
    }

    /**
     * Fetches the next page of query results and appends its records to [result].
     */
    private fun <T> continueCallingRestAPI(nextUrl: String, result: MutableList<T>, modelClass: Class<T>, client: RestClient?): MutableList<T> {
        val restRequestQuery = RestRequest(
            RestRequest.RestMethod.GET,
            nextUrl
        )
        val response = client?.sendSync(restRequestQuery)

        if (response != null && response.isSuccess) {
            val jsonArray = response.asJSONObject().getJSONArray("records")

            for (i in 0 until jsonArray.length()) {
                val json = jsonArray.getJSONObject(i)
                result.add(QualityInspectionApplication.gson.fromJson(json.toString(), modelClass)) // Convert JSONObject to data class
            }

            val checkTaskValue = JSONObjectHelper.optString(response.asJSONObject(), "nextRecordsUrl")
            if (checkTaskValue != null) {
                // The return value is not used, because the recursive call appends to the shared
                // list in place.
                continueCallingRestAPI(checkTaskValue, result, modelClass, client)
            }
        }

        return result
    }
}
