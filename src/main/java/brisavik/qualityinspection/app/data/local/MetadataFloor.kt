/*
 * Holds floor label/value pairs in metadata_floor. The unique index on value makes Room reject a
 * second row with the same value unless the insert's conflict strategy replaces or ignores it.
 */
package brisavik.qualityinspection.app.data.local

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "metadata_floor",indices = [Index(value = ["value"], unique = true)])
data class MetadataFloor (
    @PrimaryKey(autoGenerate = true)
    var id:Long = 0,
    @SerializedName("label")
    val label:String?,
    @SerializedName("value")
    val value:String?
)
