/*
 * Runs one room inspection screen: a collapsible top panel of inventory tiles, a list of questions
 * with answers and photos, an optional food-item spinner and guidelines, and save/submit actions.
 * onCreateView reads the template, the existing inspection, the creation flag and the panel height
 * from the arguments, then asks the view model to load questions and inventory. The views observe
 * the view model's questionAnswerMap, inventoryMap and saveResponse and push each map into its
 * adapter. Tile clicks either open balloon popups or navigate to picker screens, whose back-stack
 * results are merged by getSelectedInventory. Save and submit both call upsertRoomInspection, and
 * the saveResponse observer then uploads the record when online and returns to the main screen.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.salesforce.androidsdk.mobilesync.util.Constants
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import kotlinx.coroutines.Job
import brisavik.qualityinspection.app.MobileNavigationDirections
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.local.Templates
import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp
import brisavik.qualityinspection.app.data.model.Inventory
import brisavik.qualityinspection.app.databinding.AddSignatureBinding
import brisavik.qualityinspection.app.databinding.FragmentRoomInspectionBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.ui.imagepopup.ImagePopupActivity
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.BaseFragment
import brisavik.qualityinspection.app.utils.NFCListener
import brisavik.qualityinspection.app.utils.NFCManager
import brisavik.qualityinspection.app.utils.NetworkConnection
import brisavik.qualityinspection.app.utils.OnAddButtonClickListener
import brisavik.qualityinspection.app.utils.OnAlertCallBack
import brisavik.qualityinspection.app.utils.OnBackStackResult
import brisavik.qualityinspection.app.utils.OnItemViewClickListener
import brisavik.qualityinspection.app.utils.OnPictureItemClickListener
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.SystemUtils
import brisavik.sms.e_dailyassignment.utils.NFCReadListener
import java.text.SimpleDateFormat
import java.util.Date

class RoomInspectionFragment : BaseFragment(), OnItemViewClickListener, OnPictureItemClickListener,
    OnAddButtonClickListener, NFCListener, NFCReadListener, OnSaveSubmitButtonClickListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws if it is used outside that span.
     */
    private var _binding: FragmentRoomInspectionBinding? = null
    private val binding get() = _binding!!
    private var isPaused = false
    /**
     * Built in onCreateView with this fragment as its listener. It is observed by the lifecycle
     * only between onResume and onPause, and it is released in onDestroyView.
     */
    private var nfcManager: NFCManager? = null
    /**
     * Holds the tile position from the last onClick. A picker result arriving later is passed to
     * getSelectedInventory with this position, so the value lands on the tile that opened the
     * picker.
     */
    private var position = 0
    internal lateinit var roomInspectionViewModel: RoomInspectionViewModel
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Records whether the inspection was confirmed by an NFC scan and is sent with every upsert.
     * It starts from the stored nfC__c for existing inspections and becomes true on a usable scan.
     * It goes back to false when NFC is missing, the tag is blank, or a room is picked by hand.
     */
    internal var isNFC = false
    internal var selectedRoomInspection: RoomInspection? = null
    internal var selectedTemplate: Templates? = null
    private var _inventoryAdapter: InventoryAdapter? = null
    private val inventoryAdapter get() = _inventoryAdapter
    private var _questionAdapter: QuestionAdapter? = null
    private val questionAdapter get() = _questionAdapter

    /**
     * Becomes true only for an inspection whose status__c is "Finalized". It is handed to both
     * adapters and decides whether the home menu gets disabled.
     */
    private var inspectionStatus = false
    internal val homeActivity: HomeActivity by lazy {
        activity as HomeActivity
    }
    private var isGuidelineVisible = false
    /**
     * Becomes true after the first setQuestions/setInventory. The fragment instance survives on
     * the back stack while its view is rebuilt, so later onCreateView calls skip the view-model
     * fetches and keep answers and picker selections already in LiveData.
     */
    private var isDataLoaded = false

    //////slide part//////
    private var yStart = 0f
    private var lastY = 0f
    private var directionDown = false
    /**
     * Gives the collapsed panel height in pixels, since setHeight writes it straight into
     * layoutParams.height.
     */
    private val closedHeight = 160
    private var currentHeight = 0f
    /**
     * Gives the expanded panel height in pixels. The default is replaced by the "inventory_height"
     * argument whenever arguments exist.
     */
    private var inventoryHeight = 600
    /**
     * This flag is nullable and is always compared with == true, so null behaves like false and
     * leads to the load-existing-inspection paths.
     */
    internal var isCreation: Boolean? = false
    /**
     * Replaced in onCreateView by the small_standard_margin dimension and used for both the grid
     * padding and the per-tile offsets.
     */
    private var spacing = 10

    //////slide part//////

    internal val startTime = (Constants.TIMESTAMP_FORMAT as SimpleDateFormat).format(Date())
    /**
     * Assigned in onCreateView and assigned again in saveOrSubmitData. The later dialog is the one
     * shown by save/submit and cancelled by the saveResponse observer.
     */
    internal lateinit var dialogProgress: Dialog
    /**
     * Stays empty until the signature dialog saves a drawn signature. The Finalized upsert without
     * a mandatory signature sends whatever value it currently holds.
     */
    internal var signaturePath: String = ""
    /**
     * Tracks whether the top panel is expanded. The swipe listener reads it to choose between
     * following the finger and shrinking.
     */
    private var isInventoryOpen = true
    /**
     * Starts from the inspection's foodItem, or "" when absent. It is changed only by the spinner
     * and is sent with every upsert.
     */
    internal var selectedFoodItems: String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRoomInspectionBinding.inflate(layoutInflater)
        // Read before setInventory runs, because the grid padding and item decoration use this
        // value.
        spacing = resources.getDimensionPixelSize(R.dimen.small_standard_margin)
        dialogProgress = SystemUtils.getProgressDialog(homeActivity)
        binding.rlvTopSlide.setOnTouchListener(touchListener)
        // The view model is scoped to this fragment, so it outlives view rebuilds while the
        // fragment sits on the back stack.
        roomInspectionViewModel =
            ViewModelProvider(
                this, ViewModelProvider.AndroidViewModelFactory(homeActivity.application)
            ).get(RoomInspectionViewModel::class.java)
        // Each arguments?.let block leaves the field at its default when the fragment has no
        // arguments.
        arguments?.let { it1 -> inventoryHeight = it1.getInt("inventory_height") }
        arguments?.let { it1 ->
            selectedTemplate =
                SystemUtils.getSerializableTailored(
                    it1,
                    "SelectedTemplate",
                    Templates::class.java
                )
        }

        arguments?.let { isCreation = it.getBoolean("isNewCreation") }
        arguments?.let { it1 ->
            selectedRoomInspection =
                SystemUtils.getParcelableTailored(
                    it1,
                    "selectedPlannedInspection",
                    RoomInspection::class.java
                )
        }
        // Only an exact "Finalized" match marks the inspection read-only. Any other status, or a
        // null inspection, keeps it editable.
        if (selectedRoomInspection?.status__c == "Finalized") {
            inspectionStatus = true
        }

        selectedFoodItems = selectedRoomInspection?.foodItem ?: ""

        homeActivity.hideViews()
        nfcManager = NFCManager(homeActivity, this)
        // Both setup methods check isDataLoaded to decide whether to fetch, so the flag must be
        // set only after they run. Set earlier, the first load would never be requested.
        setQuestions()
        setInventory()
        isDataLoaded = true
        setHeight(inventoryHeight)
        getGuidelines()
        // Registers the saveResponse observer once per view, before either button can trigger a
        // save.
        saveOrSubmitData()
        // The menu is disabled only while the inspection can still be edited. A finalized
        // inspection leaves it enabled.
        if (!inspectionStatus) {
            homeActivity.disableMenu()
        }
        // The food row is shown only when the template enables food items. Otherwise setFoodItem
        // never runs and selectedFoodItems keeps the stored value.
        selectedTemplate?.let {
            if (it.enable_Food_Item__c) {
                binding.rlFood.visibility = View.VISIBLE
                setFoodItem()
            }
        }
        return binding.root
    }

    override fun onResume() {
        // Adding the manager as an observer while resumed lets it react to lifecycle events.
        // onPause removes it again, so it follows the fragment only while in the foreground.
        nfcManager?.let {
            lifecycle.addObserver(it)
        }
        super.onResume()
    }

    override fun onPause() {
        isPaused = true
        nfcManager?.let {
            lifecycle.removeObserver(it)
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered in onViewCreated, which comes before STARTED, as the Activity Result API
        // requires. The image screen returns the edited question and its position, and a missing
        // position extra becomes -1. Both values are passed on unchecked, together with the
        // current map.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val questionTemp =
                        data?.let {
                            SystemUtils.getParcelableTailored(
                                it,
                                "SelectedQuestion",
                                InspectionQuestionTemp::class.java
                            )
                        }
                    val position = data?.getIntExtra("selectedQuestionPosition", -1)
                    roomInspectionViewModel.updateQuestionMap(
                        position, questionTemp, roomInspectionViewModel.questionAnswerMap.value
                    )
                }

            }
        // Picker screens post their choice under the inventory key list. keyInventoryResult, set
        // before navigating, and the stored position tell getSelectedInventory which tile the
        // value fills. The floor placeholder text is passed along with them.
        SystemUtils.getNavigationResult(
            this, AppUtils.inventoryKeyList,
            object : OnBackStackResult {
                override fun <T> getResult(value: T) {
                    roomInspectionViewModel.getSelectedInventory(
                        homeActivity.siteId, homeActivity.keyInventoryResult, value, position, getString(
                            R.string.select_floor)
                    ).observe(viewLifecycleOwner) {
                        setInventoryData(it as HashMap<Int, Inventory>)
                        // A room chosen from the picker replaces any room confirmed by NFC, so the
                        // NFC flag is cleared for that case only.
                        if (homeActivity.keyInventoryResult.equals("SelectedRoom", ignoreCase = true)) {
                            isNFC = false
                        }
                    }
                }

            })
    }

    override fun onDestroyView() {
        // Drops the binding, both adapters and the NFC manager, and detaches this fragment from
        // the activity's NFC read callbacks, so that nothing keeps the dead view alive.
        _binding = null
        _inventoryAdapter = null
        _questionAdapter = null
        nfcManager?.removeListener()
        nfcManager = null
        homeActivity.removeNFCReadListener()
        super.onDestroyView()
    }

    private fun setInventory() {
        homeActivity.setIntentResult(this)
        binding.txtTitle.text = selectedTemplate?.name ?: ""
        binding.rvInventory.setPadding(spacing, spacing, spacing, spacing)
        binding.rvInventory.clipToPadding = false
        binding.rvInventory.clipChildren = false
        binding.rvInventory.addItemDecoration(itemDecor)
        // Lays tiles out in two columns. getSpanSize gives position 8, the comment tile opened by
        // commentPopUp, both columns and every other position one column.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                return if (position == 8) 2 else 1
            }
        }
        binding.rvInventory.layoutManager = gridLayoutManager
        // Three cases apply. A new inspection on first load gets default inventory. An existing
        // one on first load loads its own inventory and its stored NFC flag. A rebuilt view
        // fetches nothing and only re-observes inventoryMap.
        if (!isDataLoaded && isCreation == true) {
            roomInspectionViewModel.getInventory(resources)
        } else if (!isDataLoaded) {
            // The alert appears when the record names a room id (room__c) but its room relation
            // has no target, and loading still continues afterwards.
            if (selectedRoomInspection?.room?.target == null
                && selectedRoomInspection?.room__c.isNullOrEmpty().not()
            ) {
                SystemUtils.showAlert(
                    "", getString(R.string.room_alert), homeActivity,
                    null, true
                )
            }
            selectedRoomInspection?.let {
                roomInspectionViewModel.getInventoryOfRoomInspection(it, resources)
            }
            // String?.toBoolean is true only for "true" in any letter case, so a null or other
            // nfC__c value gives false.
            isNFC = selectedRoomInspection?.nfC__c.toBoolean()

        }
        // Every emission builds a fresh adapter over the whole map. Single-tile edits then go
        // through updateItem, and picker results go through updateMap.
        roomInspectionViewModel.inventoryMap.observe(viewLifecycleOwner) {
            _inventoryAdapter = InventoryAdapter(it as HashMap<Int, Inventory>, inspectionStatus, this, this)
            binding.rvInventory.adapter = inventoryAdapter
        }
    }

    //region Set Inventory data
    internal fun setInventoryData(map: HashMap<Int, Inventory>) {
        // Does nothing if the inventory map has not produced an adapter yet.
        inventoryAdapter?.updateMap(map)

    } //endregion

    override fun onClick(position: Int, view: View) {
        // Stored before branching so the back-stack result handler in onViewCreated can use this
        // position later.
        this.position = position
        when (position) {
            7 -> agreeWithClient(view, position)
            8 -> commentPopUp(view, position)
            else -> {
                // callInventory returns the destination id, its argument bundle and a result key.
                // The key is saved on the activity so the returning picker value can be matched.
                val triple = roomInspectionViewModel.callInventory(
                    position,
                    roomInspectionViewModel.inventoryMap.value as HashMap<Int, Inventory>,
                    selectedTemplate?.service__c ?: ""
                )
                homeActivity.keyInventoryResult = triple.third
                findNavController().navigate(triple.first, triple.second)
            }
        }
    }

    /**
     * Adds spacing on all four sides of every tile. Combined with the equal RecyclerView padding,
     * outer edges and gaps between tiles both come to twice the spacing; for example, 10 px gives
     * 20 px everywhere.
     */
    private val itemDecor: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

    private fun setQuestions() {
        // A new inspection loads questions by template id and an existing one by inspection id,
        // with the other id left null.
        val templateID: String?
        val inspectionId: String?
        if (isCreation == true) {
            templateID = selectedTemplate?._Id
            inspectionId = null
        } else {
            templateID = null
            inspectionId = selectedRoomInspection?.roomInspectionID
        }
        val layoutManager = LinearLayoutManager(context)
        binding.rvQuestion.layoutManager = layoutManager
        binding.rvQuestion.isNestedScrollingEnabled = false
        // The adapter starts with an empty map and is filled by the questionAnswerMap observer
        // below.
        _questionAdapter =
            QuestionAdapter(
                homeActivity, hashMapOf(),
                this, false, inspectionStatus, selectedTemplate, this
            )
        binding.rvQuestion.adapter = questionAdapter
        // Skipped after the first load so that returning from the image screen or a picker does
        // not reload and discard answers.
        if (!isDataLoaded) roomInspectionViewModel.getQuestionsAndAnswer(
            templateID, inspectionId, selectedTemplate
        )
        roomInspectionViewModel.questionAnswerMap.observe(viewLifecycleOwner) {
            setQuestionAdapter(it)
        }
    }

    //region Get guidelines
    private fun getGuidelines() {
        binding.txtGuidelines.text = selectedTemplate?.guidelines__c ?: ""
        // Each tap on the info icon toggles the guideline text between VISIBLE and GONE.
        binding.ivMoreInfo.setOnClickListener {
            if (isGuidelineVisible) {
                binding.txtGuidelines.visibility = View.GONE
                isGuidelineVisible = false
            } else {
                binding.txtGuidelines.visibility = View.VISIBLE
                isGuidelineVisible = true
            }
        }
    } //endregion

    //region set height of top layout
    private fun setHeight(height: Int) {
        // Writes a pixel height straight into the panel's layout params. It is used both for the
        // initial height and on every drag step.
        val params = binding.rlvTopSlide.layoutParams
        params.height = height
        binding.rlvTopSlide.layoutParams = params
    } //endregion

    //region Show agree with client balloon
    private fun agreeWithClient(view: View, position: Int) {
        val balloon = Balloon.Builder(homeActivity)
            .setLayout(R.layout.dialog_agree_with_client)
            .setArrowSize(30)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setHeight(280)
            .setArrowPosition(0.75f)
            .setWidthRatio(.95f)
            .setCornerRadius(4f)
            .setBackgroundColor(Color.WHITE)
            .setBalloonAnimation(BalloonAnimation.CIRCULAR)
            .setLifecycleOwner(viewLifecycleOwner)
            .setFocusable(true)
            .build()
        balloon.showAlignTop(view)
        val cbAgreeClient = balloon.getContentView().findViewById<CheckBox>(R.id.cbAgreeClient)
        val edtClientName = balloon.getContentView().findViewById<EditText>(R.id.edtClientName)
        val buttonSubmit = balloon.getContentView().findViewById<Button>(R.id.btn_save)
        val buttonCancel = balloon.getContentView().findViewById<Button>(R.id.btn_cancel)
        val clientName = roomInspectionViewModel.getClientName(position)
        // A stored agreement reuses inventoryId as the "true" marker and inventory_value as the
        // client name. Only then is the popup prefilled and the box checked.
        if (clientName != null && clientName.inventoryId == "true") {
            edtClientName.setText(clientName.inventory_value)
            cbAgreeClient.isChecked = true
            edtClientName.isEnabled = true
        }
        // Keeps the name field editable only while the box is checked.
        cbAgreeClient.setOnCheckedChangeListener { _, isChecked ->
            edtClientName.isEnabled = isChecked
        }
        buttonSubmit.setOnClickListener {
            // A checked box with a blank name shows a toast and leaves the balloon open. Otherwise
            // the current text and checkbox state are saved, even when the box is unchecked.
            if (cbAgreeClient.isChecked && edtClientName.text.toString().isBlank()) {
                Toast.makeText(
                    context, getString(R.string.enter_client), Toast.LENGTH_SHORT
                ).show()
            } else {
                val newInventory = roomInspectionViewModel.setClientName(
                    edtClientName.text.toString(), position, cbAgreeClient.isChecked
                )
                // The tile is refreshed only when the view model hands back an updated item. The
                // balloon closes in either case.
                if (newInventory != null) inventoryAdapter?.updateItem(position, newInventory)
                balloon.dismiss()
            }

        }
        buttonCancel.setOnClickListener {
            balloon.dismiss()
        }
    } //endregion

    //region Show comment balloon
    private fun commentPopUp(view: View, position: Int) {
        val balloon = Balloon.Builder(homeActivity)
            .setLayout(R.layout.dialog_add_comment)
            .setArrowSize(30)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setWidthRatio(.95f)
            .setHeight(250)
            .setCornerRadius(4f)
            .setBackgroundColor(Color.WHITE)
            .setBalloonAnimation(BalloonAnimation.CIRCULAR)
            .setLifecycleOwner(viewLifecycleOwner)
            .setFocusable(true)
            .build()
        balloon.showAlignTop(view)
        val commentLayout = balloon.getContentView().findViewById<EditText>(R.id.edtComment)
        val buttonSave = balloon.getContentView().findViewById<Button>(R.id.btn_save)
        val buttonCancel = balloon.getContentView().findViewById<Button>(R.id.btn_cancel)
        val comment = roomInspectionViewModel.getComment(position)
        // Prefills only a non-empty stored comment. Save always writes the field's current text,
        // empty or not.
        if (comment != null && comment.inventory_value.isNullOrEmpty().not()) {
            commentLayout.setText(comment.inventory_value)
        }
        buttonSave.setOnClickListener {
            val newInventory =
                roomInspectionViewModel.setComment(commentLayout.text.toString(), position)
            if (newInventory != null) inventoryAdapter?.updateItem(position, newInventory)
            balloon.dismiss()
        }
        buttonCancel.setOnClickListener {
            balloon.dismiss()
        }
    } //endregion

    //region Show signature pop up
    private fun onSignatureMandatory(back: OnAlertCallBack) {
        // The local binding belongs to the signature dialog and hides the fragment's binding
        // inside this method.
        val builder = AlertDialog.Builder(requireActivity()).create()
        val binding = AddSignatureBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        binding.buttonSave.setOnClickListener {
            // The callback, and with it the Finalized upsert, runs only when coordinates exist.
            // Saving a blank pad just closes the dialog without submitting.
            if (binding.svForm.signatureCoordinates != null && !binding.svForm.signatureCoordinates.isBlank()) {
                signaturePath = binding.svForm.imageFromSignatureView
                back.OnAlertOkListener()
            }
            builder.dismiss()
        }
        binding.buttonClear.setOnClickListener {
            // Clearing also forgets any previously saved signature path.
            signaturePath = ""
            binding.svForm.clear()
        }
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.show()
    } //endregion

    //region swipe controllers
    private val touchListener = View.OnTouchListener { _, event ->
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                yStart = event.rawY
                lastY = event.rawY
                currentHeight = binding.rlvTopSlide.height.toFloat()
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - yStart
                // A closed panel below full height follows the finger: dragging 100 px down from
                // 160 gives 260. An open panel above closedHeight loses 20 px on every MOVE event,
                // whatever the finger direction.
                if (binding.rlvTopSlide.height < inventoryHeight && !isInventoryOpen) {
                    setHeight((currentHeight + dy).toInt())
                } else if (binding.rlvTopSlide.height > closedHeight && isInventoryOpen) {
                    setHeight(binding.rlvTopSlide.height - 20)
                }
                // Only the last two positions decide the direction. A tap with no MOVE reuses the
                // direction from the previous gesture.
                directionDown = event.rawY > lastY
                lastY = event.rawY
            }
            // On release, a last downward movement expands the panel to inventoryHeight and shows
            // the grid. Any other movement collapses it to closedHeight and hides the grid, and in
            // both cases the arrow rotation follows.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> if (directionDown) {
                binding.ivArrow.animate().rotation(180f).start()
                val currentHeight = binding.rlvTopSlide.height
                binding.rvInventory.visibility = View.VISIBLE
                isInventoryOpen = true
                val animation = ObjectAnimator.ofObject(
                    HeightEvaluator(binding.rlvTopSlide), currentHeight, inventoryHeight
                ).setDuration(300)
                animation.interpolator = OvershootInterpolator(1.0f)
                animation.start()
            } else {
                binding.ivArrow.animate().rotation(0f).start()
                binding.rvInventory.visibility = View.GONE
                isInventoryOpen = false
                val animation = ObjectAnimator.ofObject(
                    HeightEvaluator(binding.rlvTopSlide), binding.rlvTopSlide.height, closedHeight
                ).setDuration(300)
                animation.interpolator = OvershootInterpolator(1.0f)
                animation.start()
            }
        }

        true
    } //endregion

    //region In case of add button click results in navigation
    override fun onAddClicked(position: Int) {
        // Position 3 opens the add-room screen and sets the "SelectedRoom" key, so the room result
        // also clears isNFC. Other positions open add-asset and leave the key unchanged.
        if (position == 3) {
            homeActivity.keyInventoryResult = "SelectedRoom"
            val directions = RoomInspectionFragmentDirections.actionAddRoom(true)
            findNavController().navigate(directions)
        } else {
            findNavController().navigate(R.id.action_add_asset)
        }

    } //endregion

    //region In case of picture select callback results in launching image activity
    override fun onClick(questionTemp: InspectionQuestionTemp, position: Int) {
        // Sends the question and its list position, and the resultLauncher set up in onViewCreated
        // writes the returned question back into the map.
        val intent = Intent(
            homeActivity, ImagePopupActivity::class.java
        )
        intent.putExtra("SelectedQuestion", questionTemp)
        intent.putExtra("selectedQuestionPosition", position)
        resultLauncher.launch(intent)
    } //endregion

    //region Set question adapter after creation of list of answers
    private fun setQuestionAdapter(mapQuestions: HashMap<Int, InspectionQuestionTemp>?) {
        // Null emissions are ignored, so the adapter keeps its previous map.
        questionAdapter?.updateMap(mapQuestions ?: return)
    } //endregion

    //region On NFC read of asset it automatically calls onNFCRead
    override fun onNFCRead(intent: Intent?) {
        // Forwards the activity's NFC intent to the manager, which was created with this fragment
        // as its NFCListener.
        nfcManager?.getIntent(intent)
    } //endregion

    //region On missing NFC on device it called
    override fun onNFCMissing() {
        isNFC = false
    } //endregion

    //region On reading NFC it called with Asset Id
    override fun onNFCPresent(textFromNFC: String) {
        // A blank tag clears isNFC and shows a toast. Any non-blank tag first sets isNFC to true.
        if (!textFromNFC.isNullOrBlank()) {
            isNFC = true
            // A tag equal to the current asset id, room id or building id needs no further work
            // and keeps isNFC true. A null id never matches.
            if (selectedRoomInspection?.asset__c.equals(textFromNFC).not() &&
                selectedRoomInspection?.room?.target?.roomId.equals(textFromNFC)
                    .not() && selectedRoomInspection?.building?.target?.buildingID.equals(
                    textFromNFC
                )
                    .not()
            ) {
                // Lookups run in the order asset, room, building, and the first non-null
                // inspection wins and has its inventory loaded.
                val selectedInspection =
                    roomInspectionViewModel.getTempAssetInspection(
                        textFromNFC, selectedRoomInspection
                    ) ?: roomInspectionViewModel.getTempRoomInspection(
                        textFromNFC, selectedRoomInspection
                    ) ?: roomInspectionViewModel.getTempBuildingInspection(
                        textFromNFC, selectedRoomInspection
                    )
                if (selectedInspection != null) {
                    roomInspectionViewModel.getInventoryOfRoomInspection(
                        selectedInspection, resources
                    )
                } else {
                    // No match restores the previous flag, false for a new inspection and the
                    // stored nfC__c for an existing one, and reports the mismatch.
                    isNFC = if (isCreation == true) {
                        false
                    } else {
                        selectedRoomInspection?.nfC__c.toBoolean()
                    }
                    Toast.makeText(
                        homeActivity, homeActivity.getString(R.string.room_id_mismatch),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            isNFC = false
            Toast.makeText(
                homeActivity, homeActivity.getString(R.string.nfc_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    } //endregion

    //region On save button clicked this method is called
    override fun onSaveButtonClicked() {
        // Saves with status "Scheduled" and no signature. The progress dialog stays until the
        // saveResponse observer cancels it.
        dialogProgress.show()
        roomInspectionViewModel.upsertRoomInspection(
            homeActivity.siteId, selectedTemplate, "Scheduled", startTime, isNFC,
            null, selectedRoomInspection, isCreation, selectedFoodItems
        )
    } //endregion

    //region save or submit the report to local or sf sync
    private fun saveOrSubmitData() {
        dialogProgress = SystemUtils.getProgressDialog(homeActivity)
        // saveResponse emits the saved record's id, and a blank id does nothing, leaving the
        // dialog showing.
        roomInspectionViewModel.saveResponse.observe(viewLifecycleOwner) { id ->
            if (id.isNotBlank()) {
                // Online, the saved record is reloaded and uploaded under a fresh Job; the Job is
                // cancelled on error. Success and error both return to the main screen, and other
                // statuses such as loading are ignored.
                if (NetworkConnection.isInternetAvailable(homeActivity)) {
                    val inspection = roomInspectionViewModel.getRoomInspection(id)
                    roomInspectionViewModel.job = Job()
                    roomInspectionViewModel.upsertRoomInspectionToSF(
                        inspection, homeActivity.customRestClient
                    ).observe(viewLifecycleOwner) {
                        when (it?.status) {
                            Status.SUCCESS -> {
                                dialogProgress.cancel()
                                val directions =
                                    MobileNavigationDirections.actionGlobalMain()
                                findNavController().navigate(directions)
                            }
                            Status.ERROR -> {
                                roomInspectionViewModel.job.cancel()
                                dialogProgress.cancel()
                                Toast.makeText(
                                    homeActivity, it.message, Toast.LENGTH_SHORT
                                ).show()
                                val directions =
                                    MobileNavigationDirections.actionGlobalMain()
                                findNavController().navigate(directions)
                            }
                            else -> {
                            }
                        }
                    }
                } else {
                    // Offline, the local upsert stands and the screen returns to main without
                    // uploading.
                    dialogProgress.cancel()
                    val directions =
                        MobileNavigationDirections.actionGlobalMain()
                    findNavController().navigate(directions)
                }
            }
        }
    } //endregion

    //region on submit button clicked
    override fun onSubmitButtonClicked() {
        // The triple's first value gates the score check. The second and third values must both be
        // true to pass the photo check, and failing either shows its own toast.
        val triple = roomInspectionViewModel.validationBeforeSubmitting(selectedTemplate)
        if (triple.first) {
            if (triple.third && triple.second) {
                // A mandatory signature adds two steps before the Finalized upsert: an alert, then
                // the signature dialog, and the upsert runs only after a signature is saved.
                if (selectedTemplate?.signature_Mandatory__c == true) {
                    SystemUtils.showAlert(getString(R.string.sign_alert),
                        getString(R.string.sign_message),
                        homeActivity,
                        object : OnAlertCallBack {
                            override fun OnAlertOkListener() {
                                onSignatureMandatory(object : OnAlertCallBack {
                                    override fun OnAlertOkListener() {
                                        dialogProgress.show()
                                        roomInspectionViewModel.upsertRoomInspection(
                                            homeActivity.siteId,
                                            selectedTemplate,
                                            "Finalized",
                                            startTime,
                                            isNFC,
                                            signaturePath,
                                            selectedRoomInspection,
                                            isCreation,
                                            selectedFoodItems
                                        )
                                    }
                                })
                            }
                        },
                        true
                    )
                } else {
                    dialogProgress.show()
                    roomInspectionViewModel.upsertRoomInspection(
                        homeActivity.siteId, selectedTemplate, "Finalized",
                        startTime, isNFC, signaturePath, selectedRoomInspection, isCreation,
                        selectedFoodItems
                    )
                }
            } else {
                val mandatory =
                    resources.getColor(R.color.colorRed, null)
                val spannableString = SpannableString(getString(R.string.text_photo_compulsory))
                // Colours only the ⓘ symbol inside the photo-required message red.
                val wordToSpan = "ⓘ"
                val start = spannableString.indexOf(wordToSpan)
                val end = start + wordToSpan.length
                spannableString.setSpan(
                    ForegroundColorSpan(mandatory),
                    start,
                    end,
                    0
                )
                Toast.makeText(context, spannableString, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(
                context, getString(R.string.select_score_before_save), Toast.LENGTH_SHORT
            ).show()
        }
    } //endregion

    private fun setFoodItem() {
        // The list includes the "Select" placeholder passed in. An existing stored value is
        // preselected when it appears in the list.
        val list = roomInspectionViewModel.getFoodItem(getString(R.string.select))
        val arrayAdapter = ArrayAdapter(
            homeActivity,
            R.layout.list_item_food_item_spinner,
            list
        )
        binding.spinnerFoodItem.adapter = arrayAdapter
        val currentIndex = list.indexOf(selectedFoodItems)
        if (currentIndex >= 0) {
            binding.spinnerFoodItem.setSelection(currentIndex)
        }
        binding.spinnerFoodItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                // Choosing the placeholder leaves the previous selection untouched, so a food item
                // cannot be cleared back to empty here.
                if (!getString(R.string.select).equals(
                        parent?.getItemAtPosition(position).toString(), ignoreCase = true)) {
                    selectedFoodItems =
                        parent?.getItemAtPosition(position).toString()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Hands navigation control back to the activity once this fragment detaches.
        homeActivity.setUpController()
    }
}
