/*
 * Fetches a site's employees and account team members from the Salesforce backend, stores them in
 * ObjectBox, and answers offline queries against those stored boxes. Each fetch method passes the
 * site id through AppUtils.decrypt to build a SOQL query. It then either hands that query to
 * RestDataDownload with the given RestClient or posts it as a JSON body through the shared
 * Retrofit API. The matching save methods turn the results into Employee and AccountTeamMember
 * entities. The lookup methods later read them back by site, id or service level, so a fetch and
 * save for a site must run before its offline lookups return anything.
 */
package brisavik.qualityinspection.app.repository

import android.content.Context
import android.util.ArrayMap
import com.google.gson.JsonObject
import com.salesforce.androidsdk.rest.ApiVersionStrings
import com.salesforce.androidsdk.rest.RestClient
import io.objectbox.query.QueryBuilder
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import brisavik.qualityinspection.app.data.api.RetrofitBuilder
import brisavik.qualityinspection.app.data.api.SOQL
import brisavik.qualityinspection.app.data.local.AccountTeamMember
import brisavik.qualityinspection.app.data.local.AccountTeamMember_
import brisavik.qualityinspection.app.data.local.Employee
import brisavik.qualityinspection.app.data.local.Employee_
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.model.EmployeeParser
import brisavik.qualityinspection.app.data.model.ResponsibleParty
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.RestDataDownload

class EmployeeRepository {
    
    
    /**
     * Returns null when the Retrofit API is unavailable or the call is unsuccessful; the
     * RestDataDownload path returns whatever callRestAPI yields.
     */
    suspend fun getEmployees(
        siteId: String?,
        context: Context?,
        isDefault: Boolean,
        client: RestClient?
    ): List<EmployeeParser>? {
        val empSOQL = SOQL.getEmpSOQL(AppUtils.decrypt(siteId))
        val params: MutableMap<String, Any> = ArrayMap()
        params["query"] = empSOQL
        params["size"] = 500000
        // The JSON body carries the query and a size field, but only the Retrofit branch below
        // sends it.
        val requestParam = JSONObject(params).toString()
        val body =
            requestParam.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        
        
        // isDefault picks the transport: false goes through the Salesforce RestClient with the
        // SDK's API version for the context, true goes through Retrofit.
        if(!isDefault){
            val fileDownloadObj = RestDataDownload()
            return fileDownloadObj.callRestAPI(ApiVersionStrings.getVersionNumber(context), empSOQL, EmployeeParser::class.java , client)
        }else {
            val retrofitApi = RetrofitBuilder.retrofitApi
            val response = retrofitApi?.getEmployees(body)
            return if (response != null) {
                if (response.isSuccessful) {
                    response.body()
                } else {
                    null
                }
            } else null
        }
        
    }
    
    
    /**
     * Writes one Employee per parser record, one put per record, so a failure partway leaves the
     * earlier employees stored.
     */
    fun saveEmployees(employeeList: List<EmployeeParser>) {
        for (i in employeeList) {
            // Collapses each assigned service's level into a de-duplicated comma list, e.g. levels
            // "Food", "Food", "Cleaning" become "Food, Cleaning"; a missing relation leaves the
            // value null.
            val serviceLevel = i.assigned_employees__r?.records?.mapNotNull {
                it?.assignedService__r?.serviceLevel2__c
            }?.toSet()?.joinToString()
            val empObj: Employee = Employee(
                employeeID = i.employeeId, name = i.assigned_Employee__r?.fullName__c,
                serviceLevel2__c = serviceLevel, siteId = i.siteId
            )
            ObjectBox.employeesBox.put(empObj)
        }
    }
    
    /**
     * Same flow as getEmployees, but the Retrofit branch calls getResponsibleParty and results
     * stay as raw Gson JsonObjects for saveAccountTeamMembers to read.
     */
    suspend fun getAccountTeamMember(
        siteId: String?,
        context: Context?,
        isDefault: Boolean,
        client: RestClient?
    ) : List<JsonObject>? {
        val soql = SOQL.getSoql("AccountTeamMember", AppUtils.decrypt(siteId))
        val params: MutableMap<String, Any> = ArrayMap()
        params["query"] = soql
        params["size"] = 500000
        val requestParam = JSONObject(params).toString()
        val body =
            requestParam.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        
        if(!isDefault){
            val fileDownloadObj = RestDataDownload()
            return fileDownloadObj.callRestAPI(ApiVersionStrings.getVersionNumber(context), soql, JsonObject::class.java , client)
        }else {
            val retrofitApi = RetrofitBuilder.retrofitApi
            val response = retrofitApi?.getResponsibleParty(body)
            return if (response != null) {
                if (response.isSuccessful) {
                    response.body()
                } else {
                    null
                }
            } else null
        }
    }
    
    /**
     * Expects each object to have a UserId string and a nested User.Name string; a missing or null
     * key throws and stops the loop with earlier members already stored.
     */
    fun saveAccountTeamMembers(userList: List<JsonObject>, siteId: String) {
        for(member in userList){
            val atmObj = AccountTeamMember(
                userId = member["UserId"].asString,
                userName = member.getAsJsonObject("User")["Name"].asString,
                siteId = AppUtils.decrypt(siteId)
            )
            ObjectBox.accountTeamMemberBox.put(atmObj)
        }
    }
    
    /**
     * Builds a list for a picker: index 0 is always a placeholder Employee whose name is textHint,
     * followed by matching employees of the site, excluding loggedInEmployee and sorted by name.
     */
    fun getEmployeeOffline(
        siteId: String,
        serviceLevel: String,
        textHint: String,
        loggedInEmployee: String
    ): MutableList<Employee> {
        var employeeList = mutableListOf<Employee>()
        employeeList.add(
            Employee(
                name = textHint
            )
        )
        val employees = when {
            // This check is case-sensitive, so "food court" takes this branch while "Food court"
            // falls to the else branch, which still matches "food" case-insensitively.
            serviceLevel.contains("food") -> {
                ObjectBox.employeesBox.query()
                    .contains(Employee_.siteId, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .contains(
                        Employee_.serviceLevel2__c,
                        "food",
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    ).notEqual(
                        Employee_.employeeID,
                        loggedInEmployee, QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                    .order(Employee_.Name)
                    .build().find()
            }
            "Non-Service related Inspections" == serviceLevel || "Bundled / IFM 2" == serviceLevel -> {
                // These two service levels return every other employee at the site without
                // filtering on service level.
                ObjectBox.employeesBox.query()
                    .contains(Employee_.siteId, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .notEqual(
                        Employee_.employeeID,
                        loggedInEmployee, QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                    .order(Employee_.Name)
                    .build().find()
            }
            else -> {
                // Otherwise the whole serviceLevel string must appear inside the employee's stored
                // serviceLevel2__c list, e.g. "cleaning" matches "Food, Cleaning".
                ObjectBox.employeesBox.query()
                    .contains(Employee_.siteId, siteId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .contains(
                        Employee_.serviceLevel2__c,
                        serviceLevel.lowercase(Locale.US),
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    ).notEqual(
                        Employee_.employeeID,
                        loggedInEmployee,
                        QueryBuilder.StringOrder.CASE_SENSITIVE
                    )
                    .order(Employee_.Name).build().find()
            }
        }
        employeeList.addAll(employees)
        return employeeList
    }
    
    /**
     * A null id is queried as an empty string, and the first exact, case-sensitive match is
     * returned, or null if none.
     */
    fun getEmployeeFromId(empId: String?): Employee? {
        return ObjectBox.employeesBox.query().equal(
            Employee_.employeeID,
            empId ?: "", QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().findFirst()
    }
    
    /**
     * Maps the stored team members of a site to ResponsibleParty entries; a null siteId is queried
     * as an empty string.
     */
    fun getAccountTeamMemberList(siteId: String?): List<ResponsibleParty> {
        val responsiblePartyList = mutableListOf<ResponsibleParty>()
        ObjectBox.accountTeamMemberBox.query().equal(
            AccountTeamMember_.siteId,
            siteId ?: "", QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().find().toMutableList().let {
            it.forEach { atm ->
                responsiblePartyList.add(ResponsibleParty(id = atm.userId, name = atm.userName))
            }
        }
        return responsiblePartyList
    }
    
    /**
     * Same as getAccountTeamMemberList but over stored employees, flagging each entry with
     * isEmployee = true so callers can tell the two sources apart.
     */
    fun getEmployeeList(siteId: String?): List<ResponsibleParty> {
        val responsiblePartyList = mutableListOf<ResponsibleParty>()
        ObjectBox.employeesBox.query().equal(
            Employee_.siteId,
            siteId ?: "",
            QueryBuilder.StringOrder.CASE_SENSITIVE
        ).build().find().toMutableList().let {
            it.forEach { emp ->
                responsiblePartyList.add(
                    ResponsibleParty(id = emp.employeeID, name = emp.name, isEmployee = true)
                )
            }
        }
        return responsiblePartyList
    }
}
