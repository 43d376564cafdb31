/*
 * Shows a full-screen popup for one inspection question, where the user pages through its photos,
 * captures new ones while fewer than three are listed, retakes photos added in this session and
 * edits the comment. The question and its list position arrive in the launching intent. The view
 * model builds the image list from the question, and the activity observes that list to fill the
 * pager adapter. A capture first passes a camera-permission check, then a picker dialog writes
 * into a file whose path the view model keeps until the result launcher adds it. Save writes the
 * content list, comment and picture flag back to the question and returns it with RESULT_OK, while
 * Cancel returns RESULT_CANCELED.
 */
package brisavik.qualityinspection.app.ui.imagepopup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import java.io.File
import java.io.IOException
import java.io.Serializable
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp
import brisavik.qualityinspection.app.databinding.ActivityImagepopupBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.signature.SignatureView
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.BaseActivity
import brisavik.qualityinspection.app.utils.OnAlertDialogClickListener
import brisavik.qualityinspection.app.utils.OnItemViewClickListener

class ImagePopupActivity : BaseActivity(), OnItemViewClickListener {

    private lateinit var binding: ActivityImagepopupBinding
    private lateinit var resultImageLauncher: ActivityResultLauncher<Intent>
    private val imagePopupViewModel: ImagePopupViewModel by viewModels()
    private lateinit var adapter: ViewPagerAdapter
    private var questionTemp: InspectionQuestionTemp? = null
    /**
     * Read from the intent with -1 when the extra is absent, and sent back unchanged on save so
     * the result names the row the question came from.
     */
    private var position: Int? = null
    /**
     * Set when an image added in this session is tapped, so the next successful capture replaces
     * the image on the current page instead of appending. The result handler clears it.
     */
    private var isModification: Boolean = false
    /**
     * Decrypted from shared preferences only on first use, which is when a capture result is
     * added.
     */
    val siteId: String by lazy {
        AppUtils.decrypt(sharedPreferences.getString("siteId", "") ?: "")
    }
    private var isCmntMandatory: Boolean = false
    private var isPicMandatory: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        binding = ActivityImagepopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeUI()
    }

    private fun initializeUI() {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.Builder(this).build())
        questionTemp = intent.getParcelableExtra("SelectedQuestion")
        position = intent.getIntExtra("selectedQuestionPosition", -1)
        adapter = ViewPagerAdapter(ArrayList(), this, this)

        // The load is started before the observer is attached, and every later change to the list
        // goes through retrieveList into the adapter.
        imagePopupViewModel.getImageList(questionTemp)
        imagePopupViewModel.mutableListOfImages.observe(this) {
            retrieveList(it)
        }

        // toBooleanStrict accepts only "true" or "false" and throws on any other text. A null
        // question or null field gives false.
        isCmntMandatory = questionTemp?.isCommentMandatory__c?.toBooleanStrict() ?: false
        isPicMandatory = questionTemp?.isPictureMandatory__c?.toBooleanStrict() ?: false
        binding.textComment.setText(questionTemp?.comment__c ?: "")
        if (isCmntMandatory) binding.tvComment.setTextColor(Color.parseColor("#FF0000"))
        if (isPicMandatory) binding.dialogCaptureButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.colorRed, theme))

        binding.tabViewpager.apply {
            adapter = this@ImagePopupActivity.adapter
        }
        // The tab configuration callback is empty, so the tabs only mark which page is shown and
        // carry no text.
        TabLayoutMediator(binding.tlPager, binding.tabViewpager) { _, _ -> }.attach()

        binding.dialogCancelButton.setOnClickListener {
            setResult(Activity.RESULT_CANCELED,Intent(this,HomeActivity::class.java))
            finish()
        }

        binding.dialogSaveButton.setOnClickListener {
            // Drops only an image added then deleted here. Untouched earlier images stay with the
            // question, and the form counts every image not marked deleted.
            questionTemp?.contentVersionList = imagePopupViewModel.listOfContent.filter { !(it.isCreated && it.isDeleted) }.toMutableList()
            questionTemp?.comment__c = binding.textComment.text.toString()
            // True only if at least one kept content is not marked deleted. A null question or
            // list gives false through the == true comparison.
            questionTemp?.isPicturePresent = questionTemp?.contentVersionList?.any { !it.isDeleted } == true
            intent.putExtra("SelectedQuestion", questionTemp)
            // The cast makes putExtra take its Serializable overload, because position is a
            // nullable Int.
            intent.putExtra("selectedQuestionPosition", position as Serializable?)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.dialogCaptureButton.setOnClickListener {
            // A null list counts as zero. Retakes started from onClick call clickImage directly
            // and skip this limit.
            if ((imagePopupViewModel.mutableListOfImages.value?.size ?: 0) < 3)
                clickImage()
        }

        resultImageLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                if (activityResult.resultCode == RESULT_OK) {
                    // apply returns currentItem while it clears the flag. For example, a retake on
                    // page 1 passes index 1, and a plain capture passes null to append.
                    val index = if (isModification) binding.tabViewpager.currentItem.apply { isModification = false } else null
                    // addImage reads the path stored in prepareToClickImage. A false result means
                    // the list has no room, and the user gets a toast.
                    val isRoomForImage = imagePopupViewModel.addImage(index, imagePopupViewModel.imagePath, siteId = siteId)
                    if (!isRoomForImage) {
                        Toast.makeText(this, R.string.room_alert, Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    private fun retrieveList(imageList: List<String>) {
        // An empty list leaves the pager background and the adapter as they were.
        if (imageList.isNotEmpty()) {
            binding.tabViewpager.apply {
                background = null
                this@ImagePopupActivity.adapter.addImage(imageList)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Matches the request code passed in clickImage.
            1001 -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The permission is checked again before the file and picker are prepared.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        prepareToClickImage()
                    }
                } else {
                    // On denial, only an explanation is shown, and both of its buttons do nothing.
                    AppUtils.showPopUp(
                        this,
                        getString(R.string.camera_message),
                        object : OnAlertDialogClickListener {
                            override fun onOkClick() { }
                            override fun onCancelClick() { }
                        })
                }
            }
        }
    }

    private fun prepareToClickImage() {
        // If the output file cannot be created, file is null and no picker is shown.
        val file: File? = try {
            File(SignatureView.getOutputMediaFile(this, 1, false))
        } catch (e: IOException) {
            null
        }
        file?.also {
            // The authority must match the FileProvider declared for this package, or
            // getUriForFile throws.
            val uri: Uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", it)
            // The path is stored before the dialog opens, so the result handler can add the
            // captured file.
            imagePopupViewModel.imagePath = it.absolutePath ?: ""
            ImagePickerDialogFragment(this, uri, resultImageLauncher).show(supportFragmentManager, "ImagePickerDialogFragment")
        }
    }

    private fun clickImage() {
        when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> {
                prepareToClickImage()
            }
            // When a rationale is due, the explanation comes first and the permission is requested
            // only after OK.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                AppUtils.showPopUp(
                    this,
                    getString(R.string.camera_message),
                    object : OnAlertDialogClickListener {
                        override fun onOkClick() {
                            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1001)
                        }
                        override fun onCancelClick() { }
                    })
            }
            else -> requestPermissions(arrayOf(Manifest.permission.CAMERA), 1001)
        }
    }

    override fun onClick(position: Int, view: View) {
        // Only images created in this session can be retaken, and taps on earlier images do
        // nothing. The pager position indexes shownContent directly.
        if (imagePopupViewModel.shownContent[position].isCreated) {
            isModification = true
            clickImage()
        }
    }
}
