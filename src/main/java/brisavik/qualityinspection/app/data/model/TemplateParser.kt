/*
 * Gson data model that maps one JSON record onto typed Kotlin properties. Each @SerializedName
 * string sets the JSON key, so a property can be renamed without changing the wire format, while
 * editing an annotation string changes which key is read. Booleans and Int targets (percentage,
 * high, low) are read as typed values, and the nested Provided_Services__r record is nullable.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

import unnamed.Provided_Services__r

/**
 * Parameter defaults on the last three fields apply only when this class is built directly in
 * Kotlin; equals and copy cover every constructor property.
 */
data class TemplateParser(

    @SerializedName("Id")
    val id: String,

    @SerializedName("Name")
    val name: String,

    @SerializedName("Service__c")
    val service__c: String,

    @SerializedName("Site__c")
    val site__c: String,

    @SerializedName("TypeofInspection__c")
    val typeofInspection__c: String,

    @SerializedName("Do_not_generate_Corrective_Action__c")
    val do_not_generate_Corrective_Action__c: Boolean,

    @SerializedName("Exclude_NA_from_Answers__c")
    val exclude_NA_from_Answers__c: Boolean,

    @SerializedName("Type__c")
    val type__c: String,

    @SerializedName("IsDeleted")
    val isDeleted: Boolean,

    @SerializedName("Statut__c")
    val statut__c: String,

    @SerializedName("LastModifiedDate")
    val lastModifiedDate: String,

    @SerializedName("Guidelines__c")
    val guidelines__c: String,

    @SerializedName("Target_Percentage__c")
    val target_Percentage__c: Int,

    @SerializedName("Signature_Mandatory__c")
    val signature_Mandatory__c: Boolean,

    @SerializedName("Response_Type__c")
    val response_Type__c: String,

    @SerializedName("High__c")
    val high__c: Int,

    @SerializedName("Low__c")
    val low__c: Int,

    @SerializedName("Provided_Services__r")
    val provided_Services__r: Provided_Services__r? = null,

    @SerializedName("Default_Passed__c")
    val default_Passed__c: Boolean = false,

    @SerializedName("Enable_Food_Item__c")
    val enable_Food_Item__c: Boolean = false

) {

}
