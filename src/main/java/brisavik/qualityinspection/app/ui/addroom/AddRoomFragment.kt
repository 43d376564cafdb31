/*
 * Shows a full-screen dialog where the user enters a room name and net usable floor area and picks
 * a room type, building, functional area, floor and floor type, then saves the room through
 * AddRoomViewModel. Each pick opens another destination. Before navigating, the click handler
 * stores a key in homeActivity.keyAddRoom. When that destination returns a result through the back
 * stack, the key and data go to the view model. The view model's LiveData then fills in the label,
 * the stored id and the highlight. On save, the fields are checked in a fixed order. A successful
 * save hands the new room back to the previous screen and closes this one.
 */
package brisavik.qualityinspection.app.ui.addroom

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import brisavik.qualityinspection.app.MobileNavigationDirections
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.databinding.FragmentAddRoomBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.AppUtils
import brisavik.qualityinspection.app.utils.OnBackStackResult
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.SystemUtils
import java.util.Locale

class AddRoomFragment : DialogFragment() {

    private val addRoomViewModel: AddRoomViewModel by viewModels()
    private var functionalAreaId: String = ""
    private var buildingId: String = ""
    private var floorValue: String = ""
    private var roomType: String = ""
    private var floorType: String = ""
    private var addRoom: Boolean? = false
    private val navArgs by navArgs<AddRoomFragmentArgs>()
    private val homeActivity: HomeActivity by lazy { activity as HomeActivity }
    /**
     * Set from whether the productivity lookup for the chosen room type returns a non-empty
     * result. It stays false until that lookup answers, and saving is refused while it is false.
     */
    var isRoomPresent: Boolean = false

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy alive.
     */
    private var _binding: FragmentAddRoomBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created; it removes the title bar and applies the
        // full-screen theme.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAddRoomBinding.inflate(layoutInflater)
        // Observers registered here use viewLifecycleOwner, so they stop delivering when the view
        // is destroyed.
        initializeUI()

        return binding.root
    }

    private fun initializeUI() {
        val mActivity = (activity as HomeActivity)

        addRoom = navArgs.isItFromInspection

        binding.txtSiteName.text = homeActivity.siteName

        // Both flags allow a sign and a decimal point. On API 26 and later the accepted separator
        // follows the device locale, for example a comma instead of a dot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            binding.edtNetUsableFloor.keyListener =
                DigitsKeyListener.getInstance(Locale.getDefault(), true, true)
        else binding.edtNetUsableFloor.keyListener = DigitsKeyListener.getInstance(true, true)

        binding.edtNetUsableFloor.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Highlights the floor-area box as soon as it holds any text and clears the highlight
            // when it is emptied.
            override fun onTextChanged(charUsed: CharSequence?, p1: Int, p2: Int, p3: Int) {
                selectedUI(
                    binding.rlFlrArea,
                    binding.tvNetUsableFloorArea,
                    binding.edtNetUsableFloor,
                    !charUsed.isNullOrEmpty()
                )
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        binding.edtRoomName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Same highlight rule as the floor-area field, applied to the room-name box.
            override fun onTextChanged(charUsed: CharSequence?, p1: Int, p2: Int, p3: Int) {
                selectedUI(
                    binding.rlRoomName,
                    binding.tvRoomText,
                    binding.edtRoomName,
                    !charUsed.isNullOrEmpty()
                )
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        // One listener serves every picker. The result itself does not say which picker sent it,
        // so homeActivity.keyAddRoom must still hold the key set when that picker was opened.
        SystemUtils.getNavigationResult(
            this, AppUtils.getKeyList(false),
            object : OnBackStackResult {
                override fun <T> getResult(data: T) {
                    addRoomViewModel.getSelectionFromPickList(homeActivity.keyAddRoom, data)
                }
            }
        )

        // The key is set before navigating so the returned selection is routed as a room type.
        binding.tvRoomTypeSelect.setOnClickListener {
            homeActivity.keyAddRoom = "SelectedRoomType"
            val dirRoomType = MobileNavigationDirections.actionGlobalRoomType()
            findNavController().navigate(dirRoomType)
        }

        binding.tvBuilding.setOnClickListener {
            homeActivity.keyAddRoom = "SelectedBuilding"
            val dirBuilding = MobileNavigationDirections.actionGlobalBuildings()
            findNavController().navigate(dirBuilding)
        }

        binding.tvFunctionalAreaSelect.setOnClickListener {
            homeActivity.keyAddRoom = "SelectedFunctionalArea"
            findNavController().navigate(R.id.action_global_functional_area)
        }

        binding.tvFloor.setOnClickListener {
            homeActivity.keyAddRoom = "SelectedFloor"
            val bundle = Bundle()
            // The flag travels in the bundle to the floor destination, which reads it there.
            bundle.putBoolean("isFloorFromMeta", true)
            findNavController().navigate(R.id.action_global_floor, bundle)
        }

        binding.tvFloorTypeSelect.setOnClickListener {
            homeActivity.keyAddRoom = "SelectedFloorType"
            val dirFloorType = MobileNavigationDirections.actionGlobalFloorType()
            findNavController().navigate(dirFloorType)
        }

        // The pair holds the id first and the display label second. Each new room type starts a
        // fresh lookup whose answer updates isRoomPresent.
        addRoomViewModel.roomType.observe(viewLifecycleOwner, Observer {
            binding.tvRoomTypeSelect.text = it.second
            roomType = it.first ?: ""
            addRoomViewModel.getProductivityFromRoom(roomType).observe(viewLifecycleOwner) {
                isRoomPresent = it.isNotEmpty()
            }
            // The highlight depends on the label, while a null id is stored as an empty string and
            // fails validation on save.
            selectedUI(binding.rlRoomType, binding.tvRoomType, binding.tvRoomTypeSelect, it.second != null)
        })

        // A null buildingID becomes an empty string, which blocks saving until a building with an
        // id is chosen.
        addRoomViewModel.building.observe(viewLifecycleOwner, Observer {
            binding.tvBuilding.text = it.name
            buildingId = it.buildingID ?: ""
            selectedUI(binding.rlBuilding, binding.tvBuilding, binding.tvRoombuilding,
                !it.name.isNullOrEmpty())
        })

        addRoomViewModel.functionArea.observe(viewLifecycleOwner, Observer {
            binding.tvFunctionalAreaSelect.text = it.name
            functionalAreaId = it.functionalId ?: ""
            selectedUI(binding.rlFa, binding.tvFunctionalAreaSelect, binding.tvFunctionalArea,
                !it.name.isNullOrEmpty())
        })

        // Floor is optional: an empty floorValue is passed to the save unchanged.
        addRoomViewModel.floor.observe(viewLifecycleOwner, Observer {
            binding.tvFloor.text = it.second
            floorValue = it.first ?: ""
            selectedUI(binding.rlFloor, binding.tvFloor, binding.tvRoomfloor, it.second != null)
        })

        // Floor type is optional in the same way as floor.
        addRoomViewModel.floorType.observe(viewLifecycleOwner, Observer {
            binding.tvFloorTypeSelect.text = it.second
            floorType = it.first ?: ""
            selectedUI(binding.rlFloorType, binding.tvFloorType, binding.tvFloorTypeSelect,
                it.second != null)
        })

        binding.btnSaveRoom.setOnClickListener {
            createRoom()
        }

    }

    /**
     * Only the room name, area and functional-area name are read from the views; the ids come from
     * the observers above.
     */
    private fun createRoom() {
        val roomName: String = binding.edtRoomName.text.toString()
        val functionalarea: String = binding.tvFunctionalAreaSelect.text.toString()
        val building = binding.tvBuilding.text.toString()
        val floorArea: String = binding.edtNetUsableFloor.text.toString()

        // An empty area is sent as "0.0", while any other text is passed on exactly as typed.
        val area = if (TextUtils.isEmpty(floorArea)) "0.0" else floorArea

        // Branches are tried in order and only the first failing check shows its message. For
        // example, with an empty name and no building chosen, only the name prompt appears.
        when {
            roomName.isEmpty() -> {
                Toast.makeText(context, getString(R.string.put_name_room), Toast.LENGTH_SHORT).show()
            }

            functionalAreaId.isEmpty() -> {
                Toast.makeText(
                    context,
                    getString(R.string.select_functional_area_before_save),
                    Toast.LENGTH_SHORT
                ).show()
            }

            buildingId.isEmpty() -> {
                Toast.makeText(
                    context,
                    getString(R.string.select_building_before_save),
                    Toast.LENGTH_SHORT
                ).show()
            }

            roomType.isEmpty() -> {
                Toast.makeText(
                    context,
                    getString(R.string.select_room_type_before_save),
                    Toast.LENGTH_SHORT
                ).show()
            }

            !isRoomPresent -> {
                Toast.makeText(
                    context,
                    getString(R.string.roomtype_not_present),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // By this point the earlier branches have ruled out each empty value, so the save runs
            // whenever the room type was found.
            roomName != "" && functionalAreaId != "" && buildingId != "" && roomType != "" -> {
                insertRoom(
                    roomName, functionalAreaId, floorValue, buildingId, roomType,
                    area, functionalarea, floorType
                )
            }
        }
    }

    /**
     * Adds the site id, REST client and a fallback error text from the activity, then drives the
     * progress bar and navigation from the returned status stream.
     */
    private fun insertRoom(
        roomName: String, functionalAreaID: String, floorValue: String, buildingValue: String,
        roomTypeValue: String, floorArea: String, functionalAreaName: String, floorType: String
    ) {
        addRoomViewModel.saveRoom(
            roomName, functionalAreaID, floorValue, buildingValue, roomTypeValue, floorArea,
            functionalAreaName, floorType, homeActivity.siteId, homeActivity.customRestClient,
            getString(R.string.error_message)
        )
            .observe(viewLifecycleOwner) {
                // Null emissions are ignored, leaving the progress bar as it was.
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            binding.progress.progressBar.visibility =
                                View.GONE
                            // Lets the activity refresh its counts after a room is created.
                            homeActivity.updateCount()
                            val navController = findNavController()
                            // The room is stored on the previous entry before popping, because
                            // that entry must still be on the stack. If there is no previous
                            // entry, the result is dropped and only the pop happens.
                            navController.previousBackStackEntry?.savedStateHandle?.set(
                                "AddedRoom",
                                it.data
                            )
                            navController.popBackStack()

                        }
                        Status.ERROR -> {
                            binding.progress.progressBar.visibility =
                                View.GONE
                            // The dialog stays open with its inputs intact, so the user can retry.
                            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
                        }
                        Status.LOADING -> {
                            binding.progress.progressBar.visibility =
                                View.VISIBLE
                        }
                        else -> Unit
                    }
                }
            }
    }


    /**
     * Switches one selector between its chosen look, a blue rounded background with white text,
     * and its empty look, a plain rounded background with black text.
     */
    private fun selectedUI(
        rl_parent: RelativeLayout,
        tvHeader: TextView,
        tvSelected: TextView,
        isSelected: Boolean
    ) {
        if (isSelected) {
            rl_parent.setBackgroundResource(R.drawable.bg_rounded_blue)
            tvHeader.setTextColor(Color.WHITE)
            tvSelected.setTextColor(Color.WHITE)
        } else {
            rl_parent.setBackgroundResource(R.drawable.bg_rounded)
            tvHeader.setTextColor(Color.BLACK)
            tvSelected.setTextColor(Color.BLACK)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
