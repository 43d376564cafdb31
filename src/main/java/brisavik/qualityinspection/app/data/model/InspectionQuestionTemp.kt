/*
 * Holds one inspection question as read from JSON through Gson's SerializedName keys, together
 * with local screen state such as header and footer flags, a view type, attached content versions
 * and answers, and carries it between Android components as a Parcelable. writeToParcel writes
 * every property in a fixed order, and the nested Creator reads them back in exactly that order,
 * so the two must always be edited together. Lists go out as a count followed by each element's
 * own parcel data, and the nullable isTimeResponse goes out as a presence flag followed by its
 * value. hashCode depends only on the question text, while equals stays the generated data-class
 * one.
 */
package brisavik.qualityinspection.app.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.local.InspectionAnswer

/**
 * Properties without SerializedName, such as boxId or HSEQuestion__c, use their own property name
 * as the JSON key under Gson's default naming. The generated equals compares every constructor
 * property, including both mutable lists, so two questions with the same text but different
 * answers are unequal even though they share a hash.
 */
data class InspectionQuestionTemp(
    var boxId: Long = 0,
    var objectID: String = "",
    @SerializedName("Comment__c") var comment__c: String = "",
    @SerializedName("CurrencyIsoCode") var currencyIsoCode: String = "",
    var HSEQuestion__c: String = "",
    @SerializedName("Question__c") var question__c: String = "",
    @SerializedName("RoomInspection__c") var roomInspection__c: String = "",
    @SerializedName("SelectedOption__c") var selectedOption__c: String = "",
    @SerializedName("InspectionTemplate__c") var inspectionTemplate__c: String = "",
    @SerializedName("Score__c") var score__c: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("Uri") var uri: String = "",
    @SerializedName("Weightage__c") var weightage__c: String = "",
    @SerializedName("Is_Weightage__c") var is_Weightage__c: String = "",
    @SerializedName("CreatedDate") var createdDate: String = "",
    @SerializedName("IsCommentMandatory__c") var isCommentMandatory__c: String = "",
    @SerializedName("IsPictureMandatory__c") var isPictureMandatory__c: String = "",
    @SerializedName("Question_Categories__c") var question_Categories__c: String = "",
    @SerializedName("Question_Type__c") var question_Type__c: String = "",
    @SerializedName("Inspection_Section_Postion__c") var inspection_Section_Postion__c: String = "",
    @SerializedName("Section_Name__c") var section_Name__c: String = "",
    @SerializedName("Position__c") var position__c: String = "",
    var isHeader: Boolean = false,
    var isFooter: Boolean = false,
    var serialNumber: String = "",
    var idScore: String = "",
    @SerializedName("Picture_Comment_Mandatory_if_failed__c") var picture_Comment_Mandatory_if_failed__c: Boolean = false,
    val viewType:Int = 0,
    var isPicturePresent:Boolean =false,
    var contentVersionList: MutableList<ContentVersion> = mutableListOf(),
    var answerList: MutableList<InspectionAnswer> = mutableListOf(),
    var removeNA:Boolean = false,
    @SerializedName("Site__c") var site__c: String = "",
    var total_points__c: String? ="",
    val severity_level__c: String? ="",
    var points_awarded__c: String? ="",
    val isTimeResponse: Boolean? =false,
    var targetOperator_1: String? = "",
    val targetValue_1: String? = "",
    val targetOperator_2: String? = "",
    val targetValue_2: String? = "",
    var selectedResponseTime:String?=""
):Parcelable{
    // Zero sets no CONTENTS_FILE_DESCRIPTOR bit, which fits here because only strings, ints, a
    // long and nested Parcelables are written.
    override fun describeContents(): Int = 0
    // Based only on the question text: its length plus its word count
    override fun hashCode(): Int {
        // Example: "Is floor clean" has 14 characters and 3 words, giving 17. An empty question
        // splits into one empty word, giving 1. Objects equal under the generated equals share
        // question__c, so they always share this hash.
        val words = question__c.split(" ")
        return question__c.length + words.size
    }
    // Each write here has a matching read at the same position in Creator.createFromParcel,
    // because Parcel keeps no field names. Inserting, removing or reordering a single write shifts
    // every later read onto the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(boxId)
        parcel.writeString(objectID)
        parcel.writeString(comment__c)
        parcel.writeString(currencyIsoCode)
        parcel.writeString(HSEQuestion__c)
        parcel.writeString(question__c)
        parcel.writeString(roomInspection__c)
        parcel.writeString(selectedOption__c)
        parcel.writeString(inspectionTemplate__c)
        parcel.writeString(score__c)
        parcel.writeString(name)
        parcel.writeString(uri)
        parcel.writeString(weightage__c)
        parcel.writeString(is_Weightage__c)
        parcel.writeString(createdDate)
        parcel.writeString(isCommentMandatory__c)
        parcel.writeString(isPictureMandatory__c)
        parcel.writeString(question_Categories__c)
        parcel.writeString(question_Type__c)
        parcel.writeString(inspection_Section_Postion__c)
        parcel.writeString(section_Name__c)
        parcel.writeString(position__c)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(if (isFooter) 1 else 0)
        parcel.writeString(serialNumber)
        parcel.writeString(idScore)
        parcel.writeInt(if (picture_Comment_Mandatory_if_failed__c) 1 else 0)
        parcel.writeInt(viewType)
        parcel.writeInt(if (isPicturePresent) 1 else 0)
        // The count comes first so the reader knows how many records follow. For example, two
        // attachments write 2 and then two ContentVersion records, while an empty list writes only
        // 0.
        parcel.writeInt(contentVersionList.size)
        // Each element writes itself with the same flags, so the layout of an element belongs to
        // ContentVersion and must match what ContentVersion.CREATOR reads.
        contentVersionList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(answerList.size)
        answerList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (removeNA) 1 else 0)
        parcel.writeString(site__c)
        // These properties are nullable, and writeString stores null distinctly, so readString
        // gives back null rather than an empty string.
        parcel.writeString(total_points__c)
        parcel.writeString(severity_level__c)
        parcel.writeString(points_awarded__c)
        // Presence flag, followed by the value only when present
        if (isTimeResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
            // The reader needs the first int to know whether a second one follows.
            parcel.writeInt(if (isTimeResponse) 1 else 0)
        }
        // These five strings are the last fields written, so a new property added at the end here
        // must also be read at the end of createFromParcel.
        parcel.writeString(targetOperator_1)
        parcel.writeString(targetValue_1)
        parcel.writeString(targetOperator_2)
        parcel.writeString(targetValue_2)
        parcel.writeString(selectedResponseTime)
    }

    // Reads each value into a local in write order, then builds the object with named arguments,
    // so the order of the constructor call itself does not matter.
    class Creator : Parcelable.Creator<InspectionQuestionTemp> {
        override fun createFromParcel(parcel: Parcel): InspectionQuestionTemp {
            val boxId = parcel.readLong()
            // readString returns String?, and these locals stay nullable until the constructor
            // call unwraps the ones whose properties are non-null.
            val objectID = parcel.readString()
            val comment__c = parcel.readString()
            val currencyIsoCode = parcel.readString()
            val hseQuestion__c = parcel.readString()
            val question__c = parcel.readString()
            val roomInspection__c = parcel.readString()
            val selectedOption__c = parcel.readString()
            val inspectionTemplate__c = parcel.readString()
            val score__c = parcel.readString()
            val name = parcel.readString()
            val uri = parcel.readString()
            val weightage__c = parcel.readString()
            val isWeightage__c = parcel.readString()
            val createdDate = parcel.readString()
            val isCommentMandatory__c = parcel.readString()
            val isPictureMandatory__c = parcel.readString()
            val questionCategories__c = parcel.readString()
            val questionType__c = parcel.readString()
            val inspectionSectionPosition__c = parcel.readString()
            val sectionName__c = parcel.readString()
            val position__c = parcel.readString()
            // Any nonzero int counts as true, matching the 1 or 0 written for each Boolean.
            val isHeader = parcel.readInt() != 0
            val isFooter = parcel.readInt() != 0
            val serialNumber = parcel.readString()
            val idScore = parcel.readString()
            val pictureCommentMandatoryIfFailed__c = parcel.readInt() != 0
            // viewType is a raw int and is taken as written, with no range check.
            val viewType = parcel.readInt()
            val isPicturePresent = parcel.readInt() != 0
            // A count of zero makes repeat run no times, which leaves an empty list.
            val contentVersionListSize = parcel.readInt()
            val contentVersionList = mutableListOf<ContentVersion>()
            repeat(contentVersionListSize) {
                // Each createFromParcel call consumes exactly one element's data, so the following
                // read lands on the next element or on answerListSize.
                contentVersionList.add(ContentVersion.CREATOR.createFromParcel(parcel))
            }
            val answerListSize = parcel.readInt()
            val answerList = mutableListOf<InspectionAnswer>()
            repeat(answerListSize) {
                answerList.add(InspectionAnswer.CREATOR.createFromParcel(parcel))
            }
            val removeNA = parcel.readInt() != 0
            val site__c = parcel.readString()
            val total_points__c = parcel.readString()
            val severity_level = parcel.readString()
            val points_awarded__c = parcel.readString()
            val hasIsTimeResponse = parcel.readInt() != 0
            // The second int is read only when the presence flag is nonzero. Otherwise
            // isTimeResponse becomes null and no extra int is consumed, which mirrors the two
            // branches in writeToParcel.
            val isTimeResponse = if (hasIsTimeResponse) parcel.readInt() != 0 else null
            val targetOperator_1 = parcel.readString()
            val targetValue_1 = parcel.readString()
            val targetOperator_2 = parcel.readString()
            val targetValue_2 = parcel.readString()
            val selectedResponseTime = parcel.readString()

            // The !! unwraps strings that were written from non-null properties, so a null read
            // here throws NullPointerException. The nullable properties from total_points__c
            // onward are passed through unchanged.
            return InspectionQuestionTemp(
                boxId = boxId,
                objectID = objectID!!,
                comment__c = comment__c!!,
                currencyIsoCode = currencyIsoCode!!,
                HSEQuestion__c = hseQuestion__c!!,
                question__c = question__c!!,
                roomInspection__c = roomInspection__c!!,
                selectedOption__c = selectedOption__c!!,
                inspectionTemplate__c = inspectionTemplate__c!!,
                score__c = score__c!!,
                name = name!!,
                uri = uri!!,
                weightage__c = weightage__c!!,
                is_Weightage__c = isWeightage__c!!,
                createdDate = createdDate!!,
                isCommentMandatory__c = isCommentMandatory__c!!,
                isPictureMandatory__c = isPictureMandatory__c!!,
                question_Categories__c = questionCategories__c!!,
                question_Type__c = questionType__c!!,
                inspection_Section_Postion__c = inspectionSectionPosition__c!!,
                section_Name__c = sectionName__c!!,
                position__c = position__c!!,
                isHeader = isHeader,
                isFooter = isFooter,
                serialNumber = serialNumber!!,
                idScore = idScore!!,
                picture_Comment_Mandatory_if_failed__c = pictureCommentMandatoryIfFailed__c,
                viewType = viewType,
                isPicturePresent = isPicturePresent,
                contentVersionList = contentVersionList,
                answerList = answerList,
                removeNA = removeNA,
                site__c = site__c!!,
                total_points__c = total_points__c,
                severity_level__c = severity_level,
                points_awarded__c = points_awarded__c,
                isTimeResponse = isTimeResponse,
                targetOperator_1 = targetOperator_1,
                targetValue_1 = targetValue_1,
                targetOperator_2 = targetOperator_2,
                targetValue_2 = targetValue_2,
                selectedResponseTime = selectedResponseTime,
            )
        }

        /**
         * Parcel uses this when unparcelling typed arrays; it gets back a null-filled array of the
         * requested size and fills it afterwards.
         */
        override fun newArray(size: Int): Array<InspectionQuestionTemp?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InspectionQuestionTemp> = Creator()
    }
}
