/*
 * Turns local inspection records into field-name-to-value maps for upload, and also provides small
 * display and id helpers. Each record helper copies one entity's properties into a new HashMap
 * under the server's field names. Null properties are usually left out, some keys are always
 * written, and image paths are replaced by base64 text from ImageUtils. The status and priority
 * helpers pair fixed English keys with localized labels, and getKeyFromValue maps a label back to
 * its key. The only shared state is the counter behind offline ids, whose prefix must stay equal
 * to offlineIdPrefix.
 */
package brisavik.qualityinspection.app.utils

import android.app.Activity
import android.content.Context
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.local.CorrectiveAction
import brisavik.qualityinspection.app.data.local.InspectionAnswer
import brisavik.qualityinspection.app.data.local.InspectionQuestion
import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.data.local.RoomInspection
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * A Kotlin object has one shared instance, and offlineIdCount is its only mutable state; every
 * other member builds and returns a fresh value on each call.
 */
object StringUtils {

    //The method return the status map to show correct status.
    fun getStatusMap(activity: Activity): LinkedHashMap<String, String> {
        // LinkedHashMap keeps insertion order, so iterating the result gives Not Started, In
        // Progress, Completed, Waiting and Deferred in that order.
        val statusMap = LinkedHashMap<String, String>()

        val notStarted = activity.getResources().getString(R.string.Not_Started)
        val inProgress = activity.getResources().getString(R.string.InProgress)
        val completed = activity.getResources().getString(R.string.Completed)
        val waiting = activity.getResources().getString(R.string.Waiting)
        val deferred = activity.getResources().getString(R.string.Deferred)

        // Keys are fixed English values and labels come from resources, so getKeyFromValue can
        // turn a chosen label back into the stored key, e.g. the Waiting label back to "Waiting on
        // someone else".
        statusMap.put("Not Started", notStarted)
        statusMap.put("In Progress", inProgress)
        statusMap.put("Completed", completed)
        statusMap.put("Waiting on someone else", waiting)
        statusMap.put("Deferred", deferred)

        return statusMap
    }

    //The method return the priority map to show correct priority.
    fun getPriorityMap(activity: Activity): LinkedHashMap<String, String> {
        val priorityMap = LinkedHashMap<String, String>()

        // Each label is the Priority string, a colon and a space, then the level string; if those
        // resources read "Priority" and "High", the label is "Priority: High".
        val medium =activity.getString(R.string.Priority)+": "+ activity.getResources().getString(R.string.Medium)
        val high = activity.getString(R.string.Priority)+": "+activity.getResources().getString(R.string.High)
        val low = activity.getString(R.string.Priority)+": "+activity.getResources().getString(R.string.Low)

        // Insertion order is Medium, High, Low, and that is the order any loop over this map sees.
        priorityMap.put("Medium", medium)
        priorityMap.put("High", high)
        priorityMap.put("Low", low)

        return priorityMap
    }

    /** The method return the month number from month  name */
    fun getMonthNumber(month: String?): String {
        var monthCode = ""
        try {
            // The month is parsed as a full month name in the device's default locale, and a null
            // month is passed as an empty string. For example, "March" parses to a date in March,
            // Calendar.MONTH reads 2 because months count from zero, and the result is "03".
            val monthDate: Date? = SimpleDateFormat("MMMM", Locale.getDefault()).parse(month ?: "")
            val cal = Calendar.getInstance()
            // If the parsed date is null, the calendar keeps the current time, so the current
            // month number would be returned.
            if (monthDate != null) {
                cal.time = monthDate
            }
            // %02d pads single digits, so January gives "01" and December gives "12".
            monthCode = String.format("%02d", cal[Calendar.MONTH] + 1)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return monthCode
    }

    //The method returns key from map based on value
    fun getKeyFromValue(hm: Map<String, String>, value: String): String? {
        // Linear scan that returns the first key whose value equals the given value. With
        // duplicate values, the map's iteration order decides which key wins. When no value
        // matches, the result is null.
        for (key in hm.keys) {
            if (hm[key] == value) {
                return key
            }
        }
        return null
    }

    /**
     * Starts at zero, and incrementAndGet gives every call a distinct count even when calls run on
     * several threads.
     */
    private val offlineIdCount = java.util.concurrent.atomic.AtomicLong()

    //The method returns auto generated offline id
    fun getIdOffline(): String {
        // The clock and a running count keep ids made within the same millisecond apart. The
        // "local_" prefix matches getOfflineIdPrefix.
        return "local_" + System.currentTimeMillis() + "_" + offlineIdCount.incrementAndGet()
    }

    //The method returns auto generated offline name
    val nameOffline: String? get() {
        // The name is computed on every read from the millisecond clock alone, with no counter; at
        // 12345 ms it would be "INSP-local_12345".
        return "INSP-local_" + System.currentTimeMillis()
    }

    /**
     * Removes at most one trailing comma: "a,b," becomes "a,b", but "a,," only becomes "a,". Null
     * and empty input is returned unchanged.
     */
    fun method(jsonString: String?): String? {
        // The parameter is copied into a local var so it can be reassigned.
        var jsonString = jsonString
        if (jsonString != null && jsonString.length > 0) {
            if (jsonString[jsonString.length - 1] == ',')
                jsonString = jsonString.substring(0, jsonString.length - 1)
        }
        return jsonString
    }

    //The method return Room fields required for syncup.
    fun getRoomFieldsSyncUp(room: Room): HashMap<String, Any> {
        // HashMap<String, Any> cannot hold null, so each property is checked first and only
        // non-null ones are added. The !! re-reads the property after the check, because a mutable
        // property is not smart-cast.
        val hm = HashMap<String, Any>()

        if (room.site__c != null) {
            hm["Site__c"] = room.site__c!!
        }

        if (room.name != null) {
            hm["Name"] = room.name!!
        }

        if (room.floorPicklist__c != null) {
            hm["floorPicklist__c"] = room.floorPicklist__c!!
        }

        if (room.buildingNew__c != null) {
            hm["BuildingNew__c"] = room.buildingNew__c!!
        }

        if (room.roomType__c != null) {
            hm["RoomType__c"] = room.roomType__c!!
        }

        if (room.functionalArea__c != null) {
            hm["FunctionalArea__c"] = room.functionalArea__c!!
        }

        if (room.netUsableFloorArea__c != null) {
            hm["NetUsableFloorArea__c"] = room.netUsableFloorArea__c!!
        }

        if (room.floorType__c != null) {
            hm["FloorType__c"] = room.floorType__c!!
        }


        return hm
    }


    //The method return RoomInspection fields required for syncup.
    fun getInspectionRoomFieldsSyncUp(
        inspections: RoomInspection,
        isDefaultIns: Boolean
    ): HashMap<String, Any> {
        // The keys depend on whether a linked room exists and on isDefaultIns; null properties are
        // omitted, as in the room map.
        val hm = HashMap<String, Any>()

        if (inspections.site__c != null) {
            hm["Site__c"] = inspections.site__c!!
        }

        if (inspections.status__c != null) {
            hm["Status__c"] = inspections.status__c!!
        }

        // With a linked room, Room__c carries that room's roomId and the three specific-location
        // keys are sent as empty strings. Without one, those three carry their values, or "" when
        // null, and Room__c is "". If the room exists but its roomId is null, Room__c is absent.
        if (inspections.room.target != null) {
            // The target is read into a local val so the null check can smart-cast it.
            val roomPrimaryId: Room? = inspections.room.target
            if (roomPrimaryId != null) {
                if (roomPrimaryId.roomId != null)
                    hm["Room__c"] = roomPrimaryId.roomId!!
            }
            hm["SpecificBuilding__c"] = ""
            hm["Specific_Building_Id__c"] = ""
            hm["SpecificFloor__c"] = ""
        } else {
            val specificBuilding =
                if (inspections.specificBuilding__c != null) inspections.specificBuilding__c!! else ""
            hm["SpecificBuilding__c"] = specificBuilding

            val specific_Building_Id__c =
                if (inspections.specific_Building_Id__c != null) inspections.specific_Building_Id__c!! else ""
            hm["Specific_Building_Id__c"] = specific_Building_Id__c

            val specificFloor =
                if (inspections.specificFloor__c != null) inspections.specificFloor__c!! else ""
            hm["SpecificFloor__c"] = specificFloor
            hm["Room__c"] = ""
        }

        if (inspections.inspectionTemplate__c != null) {
            hm["InspectionTemplate__c"] = inspections.inspectionTemplate__c!!
        }

        if (inspections.startDate__c != null) {
            hm["StartDate__c"] = inspections.startDate__c!!
        }

        if (inspections.endDate__c != null) {
            hm["EndDate__c"] = inspections.endDate__c!!
        }
        // The same user__c value goes under Employee_Inspector__c when isDefaultIns is true and
        // under User__c otherwise, never both.
        if (isDefaultIns) {
            if (inspections.user__c != null) {
                hm["Employee_Inspector__c"] = inspections.user__c!!
            }
        } else {
            if (inspections.user__c != null) {
                hm["User__c"] = inspections.user__c!!
            }

        }

        if (inspections.agree_with_client__c != null) {
            hm["Agree_with_client__c"] = inspections.agree_with_client__c!!
        }

        if (inspections.client_Name__c != null) {
            hm["Client_Name__c"] = inspections.client_Name__c!!
        }

        if (inspections.inspection_Start_Date_Time__c != null) {
            hm["Inspection_Start_Date_Time__c"] = inspections.inspection_Start_Date_Time__c!!
        }

        if (inspections.inspection_End_Date_Time__c != null) {
            hm["Inspection_End_Date_Time__c"] = inspections.inspection_End_Date_Time__c!!
        }

        if (inspections.siteEmployee__c != null) {
            hm["SiteEmployee__c"] = inspections.siteEmployee__c!!
        }

        if (inspections.inspectionStarted__c != null) {
            hm["InspectionStarted__c"] = inspections.inspectionStarted__c!!
        }

        if (inspections.nfC__c != null) {
            hm["NFC__c"] = inspections.nfC__c!!
        }

        if (inspections.targetPercentage__c != null) {
            hm["TargetPercentage__c"] = inspections.targetPercentage__c!!
        }

        if (inspections.adhocInspection__c != null) {
            hm["adhocInspection__c"] = inspections.adhocInspection__c!!
        }

        if (inspections.created_On_Android__c != null) {
            hm["Created_On_Android__c"] = inspections.created_On_Android__c!!
        }

        if (inspections.created_Date_Time__c != null) {
            hm["Created_Date_Time__c"] = inspections.created_Date_Time__c!!
        }

        if (inspections.submitted_on_Android__c != null) {
            hm["Submitted_on_Android__c"] = inspections.submitted_on_Android__c!!
        }

        // specificAsset__c is written under Asset__c, the same key used for asset__c below.
        if (inspections.specificAsset__c != null) {
            hm["Asset__c"] = inspections.specificAsset__c!!
        }

        if (inspections.assigned_Subcontractors__c != null) {
            hm["Assigned_Subcontractors__c"] = inspections.assigned_Subcontractors__c!!
        }
        if (inspections.specificFA__c != null) {
            hm["specificFA__c"] = inspections.specificFA__c!!
        }
        if (inspections.comment__c != null) {
            hm["Comment__c"] = inspections.comment__c!!
        }
        // Because this put comes later, asset__c replaces any specificAsset__c value when both are
        // non-null; if only one is set, that one is sent.
        if (inspections.asset__c != null) {
            hm["Asset__c"] = inspections.asset__c!!
        }

        // Written with the same fixed number on every call, whatever the record holds.
        hm["App_Version__c"] = 1001001

        // The zone comes from DateUtils, and TimeZoneString__c is left out when it returns null.
        val timeZoneId: String? = DateUtils.getTimeZone()
        if (timeZoneId!=null){
            hm["TimeZoneString__c"]=timeZoneId
        }

        if (inspections.foodItem != null) {
            hm["Food_Item__c"] = inspections.foodItem!!
        }
        return hm
    }

    //The method return InspectionQuestion fields required for syncup.
    fun getInspectionQuestionsFieldsSyncUp(questions: InspectionQuestion): HashMap<String, Any> {
        // Built like the other maps: each non-null property is copied under its server field name.
        val hm = HashMap<String, Any>()

        if (questions.roomInspection__c != null) {
            hm["RoomInspection__c"] = questions.roomInspection__c!!
        }

        if (questions.question__c != null) {
            hm["Question__c"] = questions.question__c!!
        }

        if (questions.score__c != null) {
            hm["Score__c"] = questions.score__c!!
        }

        if (questions.selectedOption__c != null) {
            hm["SelectedOption__c"] = questions.selectedOption__c!!
        }

        if (questions.comment__c != null) {
            hm["Comment__c"] = questions.comment__c!!
        }

        if (questions.isCommentMandatory__c != null) {
            hm["IsCommentMandatory__c"] = questions.isCommentMandatory__c!!
        }

        if (questions.isPictureMandatory__c != null) {
            hm["IsPictureMandatory__c"] = questions.isPictureMandatory__c!!
        }

        if (questions.weightage__c != null) {
            hm["Weightage__c"] = questions.weightage__c!!
        }

        if (questions.question_Categories__c != null) {
            hm["Question_Categories__c"] = questions.question_Categories__c!!
        }

        if (questions.question_Type__c != null) {
            hm["Question_Type__c"] = questions.question_Type__c!!
        }

        if (questions.is_Weightage__c != null) {
            hm["Is_Weightage__c"] = questions.is_Weightage__c!!
        }

        if (questions.section_Name__c != null) {
            hm["Section_Name__c"] = questions.section_Name__c!!
        }

        if (questions.position__c != null) {
            hm["Position__c"] = questions.position__c!!
        }

        if (questions.inspection_Section_Postion__c != null) {
            hm["Inspection_Section_Postion__c"] = questions.inspection_Section_Postion__c!!
        }
        // Put without a null check, which compiles only because this property's type is non-null,
        // so the key is always present.
        hm["Picture_Comment_Mandatory_if_failed__c"] = questions.picture_Comment_Mandatory_if_failed__c

        if (questions.points_Awarded__c != null) {
            hm["Points_Awarded__c"] = questions.points_Awarded__c!!
        }

        if (questions.total_Points__c != null) {
            hm["Total_Points__c"] = questions.total_Points__c!!
        }

        if (questions.severity_Level__c != null) {
            hm["Severity_Level__c"] = questions.severity_Level__c!!
        }

        if (questions.isTimeResponse__c != null) {
            hm["IsTimeResponse__c"] = questions.isTimeResponse__c!!
        }

        if (questions.target_Operator_1__c != null) {
            hm["Target_Operator_1__c"] = questions.target_Operator_1__c!!
        }

        if (questions.target_Operator_2__c != null) {
            hm["Target_Operator_2__c"] = questions.target_Operator_2__c!!
        }

        if (questions.target_Value_1__c != null) {
            hm["Target_Value_1__c"] = questions.target_Value_1__c!!
        }

        if (questions.target_Value_2__c != null) {
            hm["Target_Value_2__c"] = questions.target_Value_2__c!!
        }

        if (questions.selected_Response_Time__c != null) {
            hm["Selected_Response_Time__c"] = questions.selected_Response_Time__c!!
        }

        return hm
    }

    fun getInspectionAnswersFieldsSyncUp(answer: InspectionAnswer): HashMap<String, Any> {
        // Only Answer__c and Treat_As_NA__c are checked for null; the four puts between them need
        // non-null property types to compile into this map, so those keys are always sent.
        val hm = HashMap<String, Any>()

        if (answer.answer__c != null) {
            hm["Answer__c"] = answer.answer__c!!
        }
        hm["Correct_Option__c"] = answer.correct_Option__c
        hm["CurrencyIsoCode"] = answer.currencyIsoCode
        hm["Inspection_Question__c"] = answer.inspection_Question__c
        hm["Selected_Answer__c"] = answer.selected_Answer__c

        if (answer.treat_As_NA__c != null) {
            hm["Treat_As_NA__c"] = answer.treat_As_NA__c!!
        }

        return hm
    }

    /**
     * Keys and values are nullable here, so Selected_Answer__c is always written even when null,
     * while Answer__c is written only when non-null.
     */
    fun getInspectionAnswersUpdateFieldsSyncUp(answer: InspectionAnswer): HashMap<String?, Any?> {
        val hm = HashMap<String?, Any?>()

        if (answer.answer__c != null) {
            hm["Answer__c"] = answer.answer__c!!
        }

        hm["Selected_Answer__c"] = answer.selected_Answer__c

        return hm
    }

    /**
     * Declared to throw IOException so Java callers must handle failures while reading the
     * signature image.
     */
    @Throws(IOException::class)
    fun getInspectionSignatureFieldsSyncUp(
        context: Context,
        roomInspection: RoomInspection
    ): HashMap<String, Any> {
        val hm = HashMap<String, Any>()

        hm["ContentType"] = "image/jpeg"
        // String concatenation on a null id yields "null.JPEG", so Name is always set, while
        // ParentId below is only set when the id exists.
        hm["Name"] = roomInspection.roomInspectionID + ".JPEG"

        if (roomInspection.roomInspectionID != null) {
            hm["ParentId"] = roomInspection.roomInspectionID!!
        }

        // The file at signaturePath is encoded to base64, and Body is omitted when the encoder
        // returns null.
        val imagePath: String? =
            ImageUtils.encodeImageIntoBase64(roomInspection.signaturePath, context)
        if (imagePath != null) {
            hm["Body"] = imagePath
        }

        return hm
    }

    fun getSignatureIdWithStatusFieldsSyncUp(signatureId: String?): HashMap<String, Any> {
        val hm = HashMap<String, Any>()
        // Status__c is always "Finalized", and eSignature__c is added only when an id is given.
        hm["Status__c"] = "Finalized"
        if (signatureId != null) {
            hm["eSignature__c"] = signatureId
        }

        return hm
    }

    @Throws(IOException::class)
    fun getContentVersionHashMap(
        contentVersion: ContentVersion,
        context: Context,
        roomInspId: String
    ): HashMap<String, Any> {
        // Title and InspectionQuestion__c both come from inspectionQuestion__c, so they are both
        // present or both absent.
        val hm = HashMap<String, Any>()

        if (contentVersion.inspectionQuestion__c != null) {
            hm["Title"] = contentVersion.inspectionQuestion__c!!
        }
        // Always just the extension with no base name, whatever the local file is called.
        hm["PathOnClient"] = ".JPEG"

        if (contentVersion.origin__c != null) {
            hm["Origin__c"] = contentVersion.origin__c!!
        }

        if (contentVersion.site__c != null) {
            hm["Site__c"] = contentVersion.site__c!!
        }

        if (contentVersion.inspectionQuestion__c != null) {
            hm["InspectionQuestion__c"] = contentVersion.inspectionQuestion__c!!
        }

        val imagePath: String? =
            ImageUtils.encodeImageIntoBase64(contentVersion.local_path_toImage, context)
        if (imagePath != null) {
            hm["VersionData"] = imagePath
        }

        if (contentVersion.firstPublishLocationId != null) {
            hm["FirstPublishLocationId"] = contentVersion.firstPublishLocationId!!
        }
        // InspectionId__c is always written from the argument, not from the ContentVersion.
        hm["InspectionId__c"] = roomInspId
        if (contentVersion.folder_Name_Value__c != null) {
            hm["Folder_Name_Value__c"] = contentVersion.folder_Name_Value__c!!
        }

        if (contentVersion.folder_Name__c != null) {
            hm["Folder_Name__c"] = contentVersion.folder_Name__c!!
        }

        if (contentVersion.inspection_Picture_Order__c != null) {
            hm["Inspection_Picture_Order__c"] = contentVersion.inspection_Picture_Order__c!!
        }

        return hm
    }


    /**
     * Same shape as getContentVersionHashMap, except task__c supplies Title and Task__c in place
     * of the question fields.
     */
    @Throws(IOException::class)
    fun getContentVersionHashMapForCA(
        contentVersion: ContentVersion,
        context: Context,
        roomInspId: String
    ): HashMap<String, Any> {
        val hm = HashMap<String, Any>()

        if (contentVersion.task__c != null) {
            hm["Title"] = contentVersion.task__c!!
        }
        hm["PathOnClient"] = ".JPEG"

        if (contentVersion.origin__c != null) {
            hm["Origin__c"] = contentVersion.origin__c!!
        }

        if (contentVersion.site__c != null) {
            hm["Site__c"] = contentVersion.site__c!!
        }

        if (contentVersion.task__c != null) {
            hm["Task__c"] = contentVersion.task__c!!
        }

        val imagePath: String? =
            ImageUtils.encodeImageIntoBase64(contentVersion.local_path_toImage, context)
        if (imagePath != null) {
            hm["VersionData"] = imagePath
        }

        if (contentVersion.firstPublishLocationId != null) {
            hm["FirstPublishLocationId"] = contentVersion.firstPublishLocationId!!
        }
        hm["InspectionId__c"] = roomInspId
        if (contentVersion.folder_Name_Value__c != null) {
            hm["Folder_Name_Value__c"] = contentVersion.folder_Name_Value__c!!
        }

        if (contentVersion.folder_Name__c != null) {
            hm["Folder_Name__c"] = contentVersion.folder_Name__c!!
        }

        if (contentVersion.inspection_Picture_Order__c != null) {
            hm["Inspection_Picture_Order__c"] = contentVersion.inspection_Picture_Order__c!!
        }

        return hm
    }

    fun getCorrectiveActionFieldsSyncUp(
        correctiveAction: CorrectiveAction,
        isDefaultIns: Boolean
    ): HashMap<String, Any> {
        // isDefaultIns changes how ownership is sent; the remaining fields are copied only when
        // non-null.
        val hm = HashMap<String, Any>()

        if (correctiveAction.createdDateTime__c != null) {
            hm["CreatedDateTime__c"] = correctiveAction.createdDateTime__c!!
        }

        if (correctiveAction.recordTypeId != null) {
            hm["RecordTypeId"] = correctiveAction.recordTypeId!!
        }

        // With isDefaultIns, ownerId goes under Site_Employee__c and AssignedBy__c is not sent.
        // Otherwise AssignedBy__c and OwnerId are each sent when non-null.
        if (isDefaultIns) {
            if (correctiveAction.ownerId != null) {
                hm["Site_Employee__c"] = correctiveAction.ownerId!!
            }
        } else {
            if (correctiveAction.assignedBy__c != null) {
                hm["AssignedBy__c"] = correctiveAction.assignedBy__c!!
            }

            if (correctiveAction.ownerId != null) {
                hm["OwnerId"] = correctiveAction.ownerId!!
            }

        }

        if (correctiveAction.inspectionQuestion__c != null) {
            hm["InspectionQuestion__c"] = correctiveAction.inspectionQuestion__c!!
        }

        if (correctiveAction.building_New__c != null) {
            hm["Building_New__c"] = correctiveAction.building_New__c!!
        }

        if (correctiveAction.roomRoom__c != null) {
            hm["RoomRoom__c"] = correctiveAction.roomRoom__c!!
        }

        if (correctiveAction.floor__c != null) {
            hm["Floor__c"] = correctiveAction.floor__c!!
        }

        if (correctiveAction.assetLookup__c != null) {
            hm["AssetLookup__c"] = correctiveAction.assetLookup__c!!
        }

        if (correctiveAction.status != null) {
            hm["Status"] = correctiveAction.status!!
        }

        if (correctiveAction.whatId != null) {
            hm["WhatId"] = correctiveAction.whatId!!
        }

        if (correctiveAction.description != null) {
            hm["Description"] = correctiveAction.description!!
        }

        if (correctiveAction.priority != null) {
            hm["Priority"] = correctiveAction.priority!!
        }

        if (correctiveAction.activityDate != null) {
            hm["ActivityDate"] = correctiveAction.activityDate!!
        }

        if (correctiveAction.completedDate__c != null) {
            hm["CompletedDate__c"] = correctiveAction.completedDate__c!!
        }

        if (correctiveAction.completionDateTime__c != null) {
            hm["CompletionDateTime__c"] = correctiveAction.completionDateTime__c!!
        }

        if (correctiveAction.failureReason__c != null) {
            // A reason longer than 255 characters is replaced by a fixed message rather than cut
            // short: 255 characters are sent as they are, while 300 characters become "Field
            // Error: String length is too long".
            hm["FailureReason__c"] = if (correctiveAction.failureReason__c!!.length > 255) "Field Error: String length is too long" else correctiveAction.failureReason__c!!
        }

        return hm
    }

    fun getCorrectiveActionFieldsSyncUpForUpdate(
        correctiveAction: CorrectiveAction,
        isDefaultIns: Boolean
    ): HashMap<String, Any> {

        // Unlike the create map, Site_Employee__c here comes from site_Employee__c rather than
        // from ownerId.
        val hm = HashMap<String, Any>()

        if (correctiveAction.site_Employee__c != null) {
            hm["Site_Employee__c"] = correctiveAction.site_Employee__c!!
        }

        if (correctiveAction.assignedBy__c != null) {
            hm["AssignedBy__c"] = correctiveAction.assignedBy__c!!
        }

        // OwnerId is added only when it has non-blank text, so "" or "   " is left out, while the
        // other fields send empty strings as they are.
        if ((correctiveAction.ownerId != null) && (!correctiveAction.ownerId.isNullOrBlank())
        ) {
            hm["OwnerId"] = correctiveAction.ownerId!!
        }

        if (correctiveAction.status != null) {
            hm["Status"] = correctiveAction.status!!
        }

        if (correctiveAction.description != null) {
            hm["Description"] = correctiveAction.description!!
        }

        if (correctiveAction.priority != null) {
            hm["Priority"] = correctiveAction.priority!!
        }

        if (correctiveAction.activityDate != null) {
            hm["ActivityDate"] = correctiveAction.activityDate!!
        }

        if (correctiveAction.completedDate__c != null) {
            hm["CompletedDate__c"] = correctiveAction.completedDate__c!!
        }

        if (correctiveAction.completionDateTime__c != null) {
            hm["CompletionDateTime__c"] = correctiveAction.completionDateTime__c!!
        }

        return hm
    }


    /**
     * The same literal that getIdOffline puts first, so every offline id starts with this value;
     * nameOffline begins with "INSP-local_" and does not. Changing one literal without the other
     * breaks that prefix match.
     */
    val offlineIdPrefix: String get() {
        return "local_"
    }
}
