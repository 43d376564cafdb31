/*
 * Holds one subcontractor record, filled by Gson from the keys in @SerializedName. Because it is
 * Parcelable, it can travel inside a Bundle or an Intent. Its companion lists the field paths that
 * go with it.
 */
package brisavik.qualityinspection.app.data.local

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubContractor (
    var id: Long = 0L,
    @Expose @SerializedName("Id")
    val subContractorID: String? = null,
    @Expose @SerializedName("DeliveredSite__c")
    val DeliveredSite__c: String? = null,
    @Expose @SerializedName("ServiceLevel2__c")
    val serviceLevel2__c: String? = null,
    @Expose @SerializedName("Name")
    val name: String? = null
) : Parcelable {

    companion object {
        /**
         * Four entries are dotted paths through ProvidedService__r or Subcontractor__r. This
         * mutable list is shared by every caller.
         */
        val SUB_CONTRACTOR_FIELDS_SYNC_DOWN = mutableListOf("Id",
                                    "ProvidedService__r.DeliveredSite__c",
                                    "ProvidedService__r.ServiceLevel2__c",
                                    "Subcontractor__r.Name", "ProvidedService__r.Id")
    }
}
