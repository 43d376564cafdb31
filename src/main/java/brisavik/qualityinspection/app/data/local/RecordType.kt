package brisavik.qualityinspection.app.data.local

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class RecordType (
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @Expose
    @SerializedName("Id")
    val recordTypeID: String? = null,
){
    companion object {
        /**
         * Only the Id field, which matches recordTypeID's JSON key.
         */
        @Ignore
        val RECORDS_TYPE_FIELDS_SYNC_DOWN = mutableListOf("Id")
    }
}
