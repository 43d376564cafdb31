/*
 * Converts the single navigation argument isItFromInspection, which defaults to true, to and from
 * a Bundle or a SavedStateHandle, using the key "isItFromInspection" in both.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RoomInspectionFragmentArgs(
  val isItFromInspection: Boolean = true
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isItFromInspection", this.isItFromInspection)
    return result
  }

  /**
   * Writes the same key as toBundle, so fromSavedStateHandle reads it back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isItFromInspection", this.isItFromInspection)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RoomInspectionFragmentArgs {
      bundle.setClassLoader(RoomInspectionFragmentArgs::class.java.classLoader)
      val __isItFromInspection : Boolean
      // A missing key yields the default true rather than getBoolean's false.
      if (bundle.containsKey("isItFromInspection")) {
        __isItFromInspection = bundle.getBoolean("isItFromInspection")
      } else {
        __isItFromInspection = true
      }
      return RoomInspectionFragmentArgs(__isItFromInspection)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoomInspectionFragmentArgs {
      val __isItFromInspection : Boolean?
      if (savedStateHandle.contains("isItFromInspection")) {
        __isItFromInspection = savedStateHandle["isItFromInspection"]
        // A key that is present with a null value is rejected, while an absent key falls back to
        // true.
        if (__isItFromInspection == null) {
          throw IllegalArgumentException("Argument \"isItFromInspection\" of type boolean does not support null values")
        }
      } else {
        __isItFromInspection = true
      }
      return RoomInspectionFragmentArgs(__isItFromInspection)
    }
  }
}
