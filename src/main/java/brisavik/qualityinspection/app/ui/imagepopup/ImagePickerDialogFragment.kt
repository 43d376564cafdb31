package brisavik.qualityinspection.app.ui.imagepopup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import brisavik.qualityinspection.app.databinding.DialogImagepickerBinding

// The defaults give the no-argument constructor that the fragment manager uses to restore the
// sheet.
class ImagePickerDialogFragment(
    val hostActivity: Activity? = null,
    var imagePath: Uri? = null,
    val resultImageLauncher: ActivityResultLauncher<Intent>? = null
) : BottomSheetDialogFragment() {
    private lateinit var binding: DialogImagepickerBinding

    override fun setupDialog(dialog: Dialog, style: Int) {
        binding = DialogImagepickerBinding.inflate(layoutInflater)

        dialog.setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dialog.cancel()
        }

        binding.btnCamera.setOnClickListener {
            try {
                dispatchTakePictureIntent()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs whether or not the launch succeeded or threw, so the sheet always closes after
            // a camera tap.
            dialog.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet restored after a rotation or a restart has no host, Uri or launcher, so it
        // closes. The capture button opens a new one.
        if (savedInstanceState != null) dismiss()
    }

    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(hostActivity!!.packageManager)?.also {
                // The camera app writes the photo to imagePath, so the result is read from that
                // Uri.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imagePath)
                resultImageLauncher!!.launch(takePictureIntent)
            }
        }
    }
}
