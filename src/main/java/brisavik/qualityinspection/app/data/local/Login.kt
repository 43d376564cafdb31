/*
 * Stores one set of login credentials as a Room row in the login table. Room assigns the key on
 * insert.
 */
package brisavik.qualityinspection.app.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "login")
data class Login (
        @PrimaryKey(autoGenerate = true)
        var id:Long = 0,
        val userName:String? = null,
        val password:String? = null
)
