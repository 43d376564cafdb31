/*
 * Holds one inspection question as a mutable record whose properties Gson maps to and from
 * server-style JSON keys through the SerializedName annotations, while id, isHeader and the
 * locally-created and locally-updated flags carry app-side state. Constructing an instance runs
 * init, which turns the text position fields into Int copies. Callers that change the text fields
 * later must recompute those Int values themselves. The companion list names the server fields to
 * request when pulling questions down. A new instance starts as locally created and not locally
 * updated.
 */
package brisavik.qualityinspection.app.data.local

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties without SerializedName, such as id, HSEQuestion__c and isHeader, use their Kotlin
 * names as JSON keys. Callers must always supply the parameters that have no default, such as
 * objectID and question__c. The JvmName annotations keep a get prefix on properties whose names
 * start with "is", for example getIsCommentMandatory__c. Kotlin would otherwise name those getters
 * after the property itself, as in isCommentMandatory__c().
 */
data class InspectionQuestion(
        var id: Long = 0,
        @field:Expose
        @field:SerializedName("Id")
        var objectID: String,
        @SerializedName("Comment__c") var comment__c: String?,
        @SerializedName("CurrencyIsoCode") val currencyIsoCode: String?,
        val HSEQuestion__c: String?,
        @SerializedName("Question__c") val question__c: String?,
        @SerializedName("RoomInspection__c") var roomInspection__c: String?,
        @SerializedName("InspectionTemplate__c") val inspectionTemplate__c: String? = null,
        @SerializedName("SelectedOption__c") var selectedOption__c: String?,
        @SerializedName("Score__c") var score__c: String?,
        @SerializedName("Name") val name: String? = null,
        @SerializedName("Uri") var uri: String? = null,
        @SerializedName("Weightage__c") val weightage__c: String?,
        @get:JvmName("getIs_Weightage__c") @SerializedName("Is_Weightage__c") val is_Weightage__c: String?,
        @SerializedName("CreatedDate") val createdDate: String? = null,
        @get:JvmName("getIsCommentMandatory__c") @SerializedName("IsCommentMandatory__c") var isCommentMandatory__c: String?,
        @get:JvmName("getIsPictureMandatory__c") @SerializedName("IsPictureMandatory__c") var isPictureMandatory__c: String?,
        @SerializedName("Question_Categories__c") val question_Categories__c: String?,
        @SerializedName("Question_Type__c") val question_Type__c: String?,
        @SerializedName("Inspection_Section_Postion__c") var inspection_Section_Postion__c: String?,
        @SerializedName("Inspection_Section_Postion") var inspection_Section_Postion: Int? = 0,
        @SerializedName("Section_Name__c") var section_Name__c: String?,
        @SerializedName("Position__c") val position__c: String?,
        @SerializedName("Position") var position: Int? = 0,
        @SerializedName("Picture_Comment_Mandatory_if_failed__c") val picture_Comment_Mandatory_if_failed__c: Boolean = false,
        var isHeader: Boolean = false,
        var isLocallyCreated: Boolean = true,
        var isLocallyUpdated: Boolean = false,
        @SerializedName("Site__c") var site__c: String = "",
        @SerializedName("Total_Points__c") var total_Points__c: String? = "",
        @SerializedName("Severity_Level__c") val severity_Level__c: String? = "",
        @SerializedName("Points_Awarded__c") var points_Awarded__c: String? = "",
        @get:JvmName("getIsTimeResponse__c") @SerializedName("IsTimeResponse__c") val isTimeResponse__c: Boolean? = false,
        @SerializedName("Target_Operator_1__c") var target_Operator_1__c: String? = "",
        @SerializedName("Target_Value_1__c") val target_Value_1__c: String? = "",
        @SerializedName("Target_Operator_2__c") val target_Operator_2__c: String? = "",
        @SerializedName("Target_Value_2__c") val target_Value_2__c: String? = "",
        @SerializedName("Selected_Response_Time__c") var selected_Response_Time__c: String? = ""
) {

    // Numeric positions are always derived from their text fields, defaulting to 0 when blank
    init {
        // Any position passed to the constructor is always overwritten here. Text that is not a
        // plain integer, such as "2.0" or " 3", throws NumberFormatException.
        this.position = if (position__c.isNullOrEmpty()) {
            // Null and empty text both give 0, so a question without a position shares 0 with any
            // question whose position is "0".
            0
        } else {
            // No !! is needed here, because position__c is a val and isNullOrEmpty lets the
            // compiler treat it as non-null in this branch; "3" gives 3.
            position__c.toInt()
        }
        // Same rule as position: "4" gives 4, and a non-integer string throws rather than falling
        // back to 0.
        this.inspection_Section_Postion = if (this.inspection_Section_Postion__c.isNullOrEmpty()) {
            0
        } else {
            // The !! is needed because inspection_Section_Postion__c is a var, so the compiler
            // cannot smart-cast it after the check. The check on the line above still guarantees
            // that the value is non-null here.
            this.inspection_Section_Postion__c!!.toInt()
        }
    }

    companion object {
        /**
         * Lists only server fields. uri, site__c, isHeader, the local flags and both Int positions
         * stay local. This list is mutable and shared by every caller.
         */
        val INSPECTION_QUESTION_FIELDS_SYNC_DOWN = mutableListOf(
                "Id",
                "InspectionTemplate__c",
                "Comment__c",
                "CurrencyIsoCode",
                "HSEQuestion__c",
                "Question__c",
                "RoomInspection__c",
                "SelectedOption__c",
                "Score__c",
                "Name",
                "Weightage__c",
                "Is_Weightage__c",
                "CreatedDate",
                "IsCommentMandatory__c",
                "IsPictureMandatory__c",
                "Question_Categories__c",
                "Question_Type__c",
                "Inspection_Section_Postion__c",
                "Section_Name__c",
                "Position__c",
                "Picture_Comment_Mandatory_if_failed__c",
                "Total_Points__c",
                "Severity_Level__c",
                "Points_Awarded__c",
                "IsTimeResponse__c",
                "Target_Operator_1__c",
                "Target_Value_1__c",
                "Target_Operator_2__c",
                "Target_Value_2__c",
                "Selected_Response_Time__c"
        )
    }
}
