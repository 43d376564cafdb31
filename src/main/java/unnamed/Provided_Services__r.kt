/*
 * Gson maps the single ServiceLevel1__c key; its field stays mutable and nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Provided_Services__r(

    @SerializedName("ServiceLevel1__c")
    var serviceLevel1__c: String?
)
