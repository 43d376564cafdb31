/*
 * Edits one corrective action taken from the fragment arguments. It shows the action's inspector,
 * responsible party, question, failure comment and completion details. A balloon popup lets the
 * user reassign the action to a responsible party or a site employee. Tapping a created image slot
 * asks for camera permission, creates an output file through FileProvider and opens the image
 * picker; a successful result sends the stored path, slot and content version to the view model.
 * Save copies the completion text into the action, observes the update and either returns to the
 * corrective actions list or shows the error. Back press hands the received filters to the
 * previous screen.
 */
package brisavik.qualityinspection.app.ui.corrective_action

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import kotlinx.coroutines.Job
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.ContentVersion
import brisavik.qualityinspection.app.data.model.CorrectiveActionFiler
import brisavik.qualityinspection.app.data.model.CorrectiveActionTemp
import brisavik.qualityinspection.app.databinding.FragmentEditCorrectiveActionBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.imagepopup.ImagePickerDialogFragment
import brisavik.qualityinspection.app.ui.signature.SignatureView
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.BaseFragment
import brisavik.qualityinspection.app.utils.OnAlertDialogClickListener
import brisavik.qualityinspection.app.utils.OnCorrectiveActionImageViewClickListener
import brisavik.qualityinspection.app.utils.OnItemClickListener
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.SystemUtils
import java.io.File
import java.io.IOException

class EditCorrectiveActionFragment : BaseFragment(), OnCorrectiveActionImageViewClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws a NullPointerException.
     */
    private var _binding: FragmentEditCorrectiveActionBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onCreate so that registration happens before the fragment is started, as the
     * Activity Result API requires.
     */
    private lateinit var resultImageLauncher: ActivityResultLauncher<Intent>
    private val editCorrectiveActionViewModel: EditCorrectiveActionViewModel by viewModels()
    /**
     * Lazy cast of the host activity, so this fragment only works inside HomeActivity; any other
     * host fails with a ClassCastException on first use.
     */
    private val homeActivity by lazy {
        activity as HomeActivity
    }

    /**
     * Set in onCreate only when the arguments carry the parcel; setUpValue and initializedUI read
     * it, so a missing argument ends in UninitializedPropertyAccessException.
     */
    lateinit var selectedCorrectiveAction: CorrectiveActionTemp
    /**
     * Together with selectedImagePosition, records which image slot onClick chose, so the camera
     * result callback knows where to place the new image.
     */
    private var selectedContentVersion: ContentVersion? = null
    private var selectedCorrectiveActionFiler: CorrectiveActionFiler? = null
    private var selectedImagePosition: Int = 0
    /**
     * Set in prepareToClickImage before the picker opens; the result callback in onCreate reads
     * it, so that callback must not fire before a picker was shown.
     */
    private lateinit var imagePath: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both the action and the filters stay unset.
        arguments?.let { bundle ->
            SystemUtils.getParcelableTailored(
                bundle,
                "SelectedCorrectiveAction",
                CorrectiveActionTemp::class.java
            )?.let {
                this.selectedCorrectiveAction = it
            }
            bundle.let {
                // May be null; it is not changed here and is passed back unchanged on back press.
                selectedCorrectiveActionFiler =
                    SystemUtils.getParcelableTailored(
                        it,
                        "selectedCorrectiveActionFilters", CorrectiveActionFiler::class.java
                    )
            }
        }
        resultImageLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    editCorrectiveActionViewModel.addImage(
                        selectedContentVersion,
                        imagePath,
                        homeActivity.siteId,
                        selectedImagePosition,
                        selectedCorrectiveAction
                    )
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own inflater and no parent; the container passed in is not
        // used.
        _binding = FragmentEditCorrectiveActionBinding.inflate(layoutInflater)
        homeActivity.hideViews()
        // initializedUI runs first, so the details view and listeners exist before setUpValue
        // fills in the text fields.
        initializedUI()
        setUpValue()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setUpValue() {
        // A null or blank creator name both show "NA"; for example, a createdByName of "  " is
        // shown as the label followed by ": NA".
        binding.txtInspectorParty.text = homeActivity.getString(R.string.inspector_name) + ": " +
                (selectedCorrectiveAction.createdByName?.let {
                    if (selectedCorrectiveAction.createdByName!!.isBlank())
                        "NA"
                    else
                        it
                } ?: "NA")

        // assignedByName wins when set; otherwise the employee name is shown. The popup below
        // clears whichever field it does not set, so after a pick only one of the two holds a
        // name.
        binding.txtResponsiblePartyDropDown.text =
            if (selectedCorrectiveAction.assignedByName.isNullOrEmpty())
                selectedCorrectiveAction.responsibleEmployeeName
            else
                selectedCorrectiveAction.assignedByName

        binding.txtResponsiblePartyDropDown.setOnClickListener {
            showResponsiblePartyOrEmployeeListPopUp(binding.txtResponsiblePartyDropDown)
        }
        // A blank question leaves the layout's default text, whereas a blank failure comment below
        // shows "NA".
        if (!selectedCorrectiveAction.inspectionQuestion.isNullOrBlank())
            binding.txtQuestion.text = homeActivity.getString(R.string.question) + ": " +
                    selectedCorrectiveAction.inspectionQuestion
        if (!selectedCorrectiveAction.inspectionComment.isNullOrBlank())
            binding.txtFailureComment.text =
                homeActivity.getString(R.string.failure_comment) + ": " +
                        selectedCorrectiveAction.inspectionComment
        else
            binding.txtFailureComment.text =
                homeActivity.getString(R.string.failure_comment) + ": NA"
        if (selectedCorrectiveAction.description != null) {
            binding.tvCompletionDetails.setText(selectedCorrectiveAction.description)
        }
    }

    fun initializedUI() {
        // Builds the shared details layout in edit mode and passes this fragment as the image-tap
        // listener, which routes taps to onClick.
        CorrectiveActionDetailsView(
            homeActivity,
            binding.layoutCa,
            selectedCorrectiveAction,
            true,
            this,
            editCorrectiveActionViewModel,
            null
        )
        binding.btnSave.setOnClickListener {
            // A new progress dialog is created on every Save tap.
            val progressDialog = SystemUtils.getProgressDialog(homeActivity)
            // Copies the typed completion details into the model before sending, so the update
            // carries the current text.
            selectedCorrectiveAction.description = binding.tvCompletionDetails.text.toString()
            // Gives the view model a fresh Job, because the one cancelled on an earlier error
            // stays cancelled and cannot be reused.
            editCorrectiveActionViewModel.job = Job()
            editCorrectiveActionViewModel.updateCorrectiveAction(
                selectedCorrectiveAction,
                homeActivity.siteId,
                homeActivity.customRestClient
            ).observe(viewLifecycleOwner) { it ->
                when (it.status) {
                    Status.LOADING -> {
                        progressDialog.show()
                    }

                    Status.SUCCESS -> {
                        progressDialog.cancel()
                        val action =
                            EditCorrectiveActionFragmentDirections
                                .actionNavigationEditCorrectiveActionToNavigationCorrectiveActions()
                        findNavController().navigate(action)
                    }

                    Status.ERROR -> {
                        // Cancels the running job before closing the dialog and showing the error
                        // message.
                        editCorrectiveActionViewModel.job.cancel()
                        progressDialog.cancel()
                        Toast.makeText(homeActivity, it.message, Toast.LENGTH_SHORT).show()
                    }

                    else -> {}
                }
            }
        }

        // Hand the current filters back to the previous screen before leaving
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling the callback first keeps a second quick back press from storing
                    // the filters and popping twice.
                    if (!isEnabled)
                        return
                    isEnabled = false
                    val previousBackStackEntry =
                        findNavController().previousBackStackEntry
                    // At the root of the back stack there is no previous entry, so nothing is
                    // stored, but the pop still runs. The key matches the argument key that
                    // onCreate reads.
                    previousBackStackEntry?.savedStateHandle?.set(
                        "selectedCorrectiveActionFilters", selectedCorrectiveActionFiler
                    )
                    findNavController().popBackStack()
                }
            })
    }

    private fun clickImage() {
        val permission = Manifest.permission.CAMERA
        // True after an earlier denial; the user must confirm the explanation popup before
        // permission is requested again, and Cancel does nothing.
        if (shouldShowRequestPermissionRationale(permission)) {
            val msg = getString(R.string.camera_message)
            AppUtils.showPopUp(
                homeActivity,
                msg,
                object : OnAlertDialogClickListener {
                    override fun onOkClick() {
                        requestPermissionLauncher.launch(
                            permission
                        )
                    }

                    override fun onCancelClick() {}
                }
            )
        } else requestPermissionLauncher.launch(permission)
    }

    /**
     * Registered in a property initializer, so it exists before onCreate; a denied permission
     * silently does nothing.
     */
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
        if (isGranted) prepareToClickImage()
    }

    private fun prepareToClickImage() {
        var photoFile: File? = null
        // An IOException from creating the media file is swallowed, leaving photoFile null, so no
        // picker is shown and the tap has no effect.
        try {
            val mediaFile = SignatureView.getOutputMediaFile(homeActivity, 1, false)
            photoFile = File(mediaFile)
        } catch (ignored: IOException) {
        }
        if (photoFile != null) {
            // The authority is packageName plus ".fileprovider" and must match the provider
            // declared for the app, or getUriForFile throws.
            val outputUri = FileProvider
                .getUriForFile(
                    homeActivity, homeActivity.packageName + ".fileprovider", photoFile
                )
            imagePath = photoFile.absolutePath ?: ""
            ImagePickerDialogFragment(
                homeActivity,
                outputUri,
                resultImageLauncher
            ).show(
                homeActivity.supportFragmentManager, "ImagePickerDialogFragment"
            )
        }
    }

    override fun onClick(position: Int, contentVersion: ContentVersion) {
        // Taps on slots whose content version is not marked as created are ignored.
        if (contentVersion.isCreated) {
            this.selectedImagePosition = position
            this.selectedContentVersion = contentVersion
            clickImage()
        }
    }

    private fun showResponsiblePartyOrEmployeeListPopUp(view: TextView) {
        // Popup sized to 95% of the width and 250 high, anchored to the responsible party field
        // with the arrow on top.
        val balloon: Balloon = Balloon.Builder(homeActivity)
            .setLayout(R.layout.dialog_responsible_people)
            .setArrowSize(30)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setWidthRatio(0.95f)
            .setHeight(250)
            .setCornerRadius(4f)
            .setBackgroundColor(Color.parseColor("#ededed"))
            .setBalloonAnimation(BalloonAnimation.CIRCULAR)
            .setLifecycleOwner(viewLifecycleOwner)
            .setFocusable(true)
            .build()
        // Shown before its list is loaded; the RecyclerView is filled once responsiblePartyList
        // emits.
        balloon.showAlignTop(view)
        val rvResponsiblePeople = balloon.getContentView()
            .findViewById<RecyclerView>(R.id.rv_responsiblePeople)
        val mLayoutManager = LinearLayoutManager(context)
        rvResponsiblePeople.setLayoutManager(mLayoutManager)
        rvResponsiblePeople.addItemDecoration(
            DividerItemDecoration(
                rvResponsiblePeople.context,
                mLayoutManager.orientation
            )
        )
        // Starts the offline load for the current site; results arrive through the LiveData
        // observed below.
        editCorrectiveActionViewModel.getResponsiblePeopleListOffline(homeActivity.siteId)
        // Each popup open adds a new observer, so earlier ones are removed first; otherwise old
        // observers would still fire and write adapters into dismissed balloons.
        editCorrectiveActionViewModel.responsiblePartyList.removeObservers(viewLifecycleOwner)
        editCorrectiveActionViewModel.responsiblePartyList.observe(viewLifecycleOwner) { responsiblePartyOrEmployee ->
            val onItemClick =
                OnItemClickListener { clickPosition ->
                    val isNA = (responsiblePartyOrEmployee[clickPosition].name.equals(
                        getString(R.string.select), false
                    ))
                    view.text =
                        if (isNA) "" else responsiblePartyOrEmployee[clickPosition].name
                    // An employee pick fills site_Employee__c and responsibleEmployeeName and
                    // clears the assigned-by pair; a party pick does the reverse. For example,
                    // picking a party clears responsibleEmployeeName, so setUpValue later shows
                    // assignedByName. Even the placeholder row stores its id.
                    if (responsiblePartyOrEmployee[clickPosition].isEmployee) {
                        selectedCorrectiveAction.assignedBy__c = ""
                        selectedCorrectiveAction.assignedByName = ""
                        selectedCorrectiveAction.site_Employee__c =
                            responsiblePartyOrEmployee[clickPosition].id
                        selectedCorrectiveAction.responsibleEmployeeName = if (isNA) {
                            ""
                        } else {
                            responsiblePartyOrEmployee[clickPosition].name
                        }
                    } else {
                        selectedCorrectiveAction.site_Employee__c = ""
                        selectedCorrectiveAction.responsibleEmployeeName = ""
                        selectedCorrectiveAction.assignedBy__c =
                            responsiblePartyOrEmployee[clickPosition].id
                        // ownerId is updated only for a party pick; an employee pick leaves the
                        // owner as it was.
                        selectedCorrectiveAction.ownerId = responsiblePartyOrEmployee[clickPosition].id
                        selectedCorrectiveAction.assignedByName = if (isNA) {
                            ""
                        } else {
                            responsiblePartyOrEmployee[clickPosition].name
                        }
                    }
                    // The choice is kept only in memory and is saved only when Save is pressed.
                    balloon.dismiss()
                }
            rvResponsiblePeople.adapter =
                ResponsiblePartyAdapter(responsiblePartyOrEmployee, onItemClick)
        }
    }

}
