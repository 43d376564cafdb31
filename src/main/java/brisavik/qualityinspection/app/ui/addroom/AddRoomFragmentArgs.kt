/*
 * Holds the add-room screen's only navigation argument, isItFromInspection, and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. Both readers fall back to true when the
 * key is absent, which matches the constructor default.
 */
package brisavik.qualityinspection.app.ui.addroom

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddRoomFragmentArgs(
    val isItFromInspection: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isItFromInspection", this.isItFromInspection)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isItFromInspection"] = this.isItFromInspection
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddRoomFragmentArgs {
            // Sets the class loader before any read so that parcelable values in the bundle can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(AddRoomFragmentArgs::class.java.classLoader)
            val __isItFromInspection : Boolean
            if (bundle.containsKey("isItFromInspection")) {
                __isItFromInspection = bundle.getBoolean("isItFromInspection")
            } else {
                __isItFromInspection = true
            }
            return AddRoomFragmentArgs(__isItFromInspection)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddRoomFragmentArgs {
            val __isItFromInspection : Boolean?
            if (savedStateHandle.contains("isItFromInspection")) {
                __isItFromInspection = savedStateHandle["isItFromInspection"]
                // A key that is present but holds null is rejected, while a missing key defaults
                // to true.
                if (__isItFromInspection == null) {
                    throw IllegalArgumentException("Argument \"isItFromInspection\" of type boolean does not support null values")
                }
            } else {
                __isItFromInspection = true
            }
            return AddRoomFragmentArgs(__isItFromInspection)
        }
    }
}
