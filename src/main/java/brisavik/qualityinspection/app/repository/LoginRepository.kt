/*
 * Handles sign-in, sign-out and server selection, and keeps the signed-in user, the saved login
 * and the chosen server each as a single stored row that is read back by id 1. Both login and
 * loginToRefresh post the employee id and password as a JSON body through
 * RetrofitBuilder.retrofitApi. On a successful response they pass the body to saveUser, which
 * replaces the stored user and copies its id and name into QualityInspectionApplication.
 * getLoginServersFromXML reads server entries from an XML resource, and setServer copies the
 * chosen one into QualityInspectionApplication fields and the server box. The getters at the end
 * read the stored user row, so they expect saveUser to have run first.
 */
package brisavik.qualityinspection.app.repository

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.salesforce.androidsdk.app.SalesforceSDKManager
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import brisavik.qualityinspection.app.QualityInspectionApplication
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.local.Login
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.Server
import brisavik.qualityinspection.app.data.local.User
import brisavik.qualityinspection.app.utils.NoInternetException
import brisavik.qualityinspection.app.utils.Resource

class LoginRepository {

    fun saveLogin(employeeId: String, password: String) {
        // The id is always 1, so each call overwrites the one saved login instead of adding a row.
        ObjectBox.loginBox.put(Login(1, employeeId, password))
    }

    fun saveUser(user: User) {
        // Clearing the box before forcing id 1 keeps exactly one user row, which every getter
        // below reads by that id.
        ObjectBox.userBox.removeAll()
        user.id = 1
        ObjectBox.userBox.put(user)
        QualityInspectionApplication.emplId = user.empId.toString()
        QualityInspectionApplication.emplName = user.accountName.toString()
    }

    /**
     * Returns a LiveData that emits loading first and then one error or success, running on the IO
     * dispatcher while it is observed.
     */
    fun login(
        employeeId: String,
        password: String,
         context: Context
    ): LiveData<Resource<User>> {
        // if the data source and the internet are available the data will be updated in the database
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            // An empty employee id fails at once without a network call; an empty password is not
            // checked here and is still sent.
            if (employeeId.isEmpty()) {
                emit(Resource.error(null, context.getString(R.string.credential_message)))
            } else {
                try {
                    val loginDataMap: MutableMap<String, String> = ArrayMap()
                    loginDataMap["empUniqueId"] = employeeId
                    loginDataMap["password"] = password
                    // Produces a body of the form {"empUniqueId":"E1","password":"p"} from the two
                    // map entries.
                    val jsonObject = JSONObject(loginDataMap as Map<String, String>).toString()
                    val requestBody: RequestBody = jsonObject.toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    )
                    // A null retrofitApi gives a null response and falls to the generic error
                    // branch, the same as a non-success reply.
                    val response = RetrofitBuilder.retrofitApi?.loginUser(requestBody)
                    if (response != null && response.isSuccessful) {
                        response.body()?.let { saveUser(it) }
                        // A successful reply with no body still emits success with null data and
                        // saves nothing.
                        emit(Resource.success(response.body()))
                    } else {
                        emit(Resource.error(null, context.getString(R.string.error_message)))
                    }
                } catch (e: IOException) {
                    // Only IOException becomes an error resource here, and its message is used in
                    // place of the generic string when present.
                    e.printStackTrace()
                    emit(Resource.error(null, e.message ?: context.getString(R.string.error_message)))
                }
            }
        }
    }

    /**
     * Sends the same request as login but suspends and returns one result, with no loading state;
     * any exception, not only IOException, maps to error(false).
     */
    suspend fun loginToRefresh(employeeId: String, password: String): Resource<Boolean> {
        try {
            val loginDataMap: MutableMap<String, String> = ArrayMap()
            loginDataMap["empUniqueId"] = employeeId
            loginDataMap["password"] = password
            val jsonObject = JSONObject(loginDataMap as Map<String, String>).toString()
            val requestBody: RequestBody = jsonObject.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            val response = RetrofitBuilder.retrofitApi?.loginUser(requestBody)
            if (response != null && response.isSuccessful) {
                response.body()?.let { saveUser(it) }
                return Resource.success(true)
            } else {
                return Resource.error(false, "error")
            }
        } catch (e: Exception) {
            return Resource.error(false, "error")
        }
    }

    /**
     * [logout] the current user
     * @param pref for preference manager
     * @param activity for salesforce oauth manager
     * @return LiveData<Boolean>
     */
    fun logout(pref: SharedPreferences?, activity: Activity): LiveData<Boolean> {
        // When pref is null the block emits nothing, so observers receive no value.
        return liveData(Dispatchers.IO) {
            pref?.let {
                try {
                    val user = ObjectBox.userBox[1]
                    // The Salesforce session is logged out only for a stored user that is not
                    // flagged as a default login; default-login users go straight to clearing
                    // local data.
                    if (user != null && !user.isDefaultLogin) {
                        SalesforceSDKManager.getInstance().logout(activity)
                    }
                    // Preferences are cleared before the database reset, and true is emitted only
                    // after both steps; only NoInternetException turns into false.
                    val editor = pref.edit()
                    editor.clear()
                    editor.apply()
                    ObjectBox.resetDB()
                    emit(true)
                } catch (e: NoInternetException) {
                    emit(false)
                }
            }
        }
    }

    /**
     * Builds the single user row from a token response, taking the name and employee id from two
     * claims inside jwt_info. A missing jwt_info yields a single space for each, while a missing
     * claim inside it yields an empty string from optString.
     */
    private fun addUser(jUser: JSONObject, refreshToken: String) {
        val userName = jUser.optJSONObject("jwt_info")?.optString("http://schemas.xmlsoap.org/claims/sAMAccountName") ?: " "
        val empId = jUser.optJSONObject("jwt_info")?.optString("http://schemas.xmlsoap.org/claims/employeeID") ?: " "
        val accessToken = jUser.optString("access_token")
        val idToken = jUser.optString("id_token")

        val user = User(
            1,
            userName,
            accessToken,
            idToken,
            refreshToken,
            empId
        )
        saveUser(user)
    }

    fun getLoginServersFromXML(context: Context): List<Server> {
        var parsedServers: MutableList<Server> = ArrayList()
        // get the application package name
        val packageName = context.packageName
        // getIdentifier returns 0 when no servers XML resource exists, and then the empty list is
        // returned.
        val xmlId = context.resources.getIdentifier("servers", "xml", packageName)
        if (xmlId != 0) {
            parsedServers = ArrayList()
            val parser = context.resources.getXml(xmlId)
            // Starting at -1 matches no event, so the first pass only advances the parser to its
            // first real event.
            var eventType = -1
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    // Each server tag becomes one Server, and an absent attribute is passed
                    // through as null from getAttributeValue.
                    if (parser.name == "server") {
                        val name = parser.getAttributeValue(null, "name")
                        val url = parser.getAttributeValue(null, "url")
                        val clientId = parser.getAttributeValue(null, "client_id")
                        val redirectUrl = parser.getAttributeValue(null, "redirect_url")
                        val herokuUrl = parser.getAttributeValue(null, "heroku_url")
                        val server = Server(
                            name = name,
                            url = url,
                            client_id = clientId,
                            redirect_url = redirectUrl,
                            heroku_url = herokuUrl
                        )
                        parsedServers.add(server)
                    }
                }
                try {
                    eventType = parser.next()
                } catch (e: XmlPullParserException) {
                    continue
                } catch (e: IOException) {
                    continue
                }
            }
            // Closes the resource parser once END_DOCUMENT has been reached.
            parser.close()
        }
        return parsedServers
    }

    fun setServer(server: Server?): Boolean {
        Log.e("Test", "server--${server?.client_id}")
        try {

            // These application fields are set before the database write, so they already hold the
            // new server even when the write below throws and false is returned.
            QualityInspectionApplication.redirectUrl = server?.redirect_url.toString()
            QualityInspectionApplication.url = server?.url.toString()
            QualityInspectionApplication.heroku_url = server?.heroku_url.toString()
            QualityInspectionApplication.client_id = server?.client_id.toString()

            // Only one server row is kept: the first call inserts, and later calls update row 1 in
            // place with the new values.
            if (ObjectBox.serverBox.isEmpty) {
                ObjectBox.serverBox.put(server)
            } else {
                val oldServer = ObjectBox.serverBox[1L]
                oldServer.name = server?.name.toString()
                oldServer.redirect_url = server?.redirect_url.toString()
                oldServer.url = server?.url.toString()
                oldServer.heroku_url = server?.heroku_url.toString()
                oldServer.client_id = server?.client_id.toString()
                ObjectBox.serverBox.put(oldServer)
            }
        } catch (e: Exception) {
            return false
        }

        return true
    }

    fun getSavedServer(): String {
        // An empty string means no server has been saved yet.
        return if (ObjectBox.serverBox.isEmpty) ""
        else ObjectBox.serverBox[1L].name
    }

    /**
     * Reads the single row written by saveUser; this and the following getters assume that row
     * exists.
     */
    fun getUserDetails(): User {
        return ObjectBox.userBox[1]
    }

    fun ifDefaultUser(): Boolean {
        // Default-login users are the ones whose logout skips the Salesforce sign-out.
        return ObjectBox.userBox[1].isDefaultLogin
    }

    fun getAccessToken(): String {
        return ObjectBox.userBox[1].accessToken.orEmpty()
    }

    val empId: String? get() {
        return ObjectBox.userBox[1].empId
    }

    fun getEmpName(): String? {
        return ObjectBox.userBox[1].accountName
    }

}
