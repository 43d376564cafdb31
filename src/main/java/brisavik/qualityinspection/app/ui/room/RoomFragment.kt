/*
 * Shows a full-screen dialog listing rooms for the current site, optionally narrowed to a
 * building, functional area and floor taken from the arguments, and lets the user search, add or
 * scan a room. The view model's roomLiveData and filteredList both feed one adapter, and rooms
 * created on the add-room screen come back through the current back-stack entry's saved state. In
 * room-inspection mode, a selected or scanned room is written as "SelectedRoom" to the previous
 * back-stack entry before popping back. Binding and adapter exist only between onCreateView and
 * onDestroyView.
 */
package brisavik.qualityinspection.app.ui.room

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.Room
import brisavik.qualityinspection.app.databinding.FragmentRoomBinding
import brisavik.qualityinspection.app.ui.home.HomeActivity
import brisavik.qualityinspection.app.utils.OnItemClickListener
import brisavik.qualityinspection.app.utils.SystemUtils
import brisavik.sms.e_dailyassignment.ui.qrcode.QRCodeScanActivity

class RoomFragment : DialogFragment(), OnItemClickListener {

    private var _binding: FragmentRoomBinding? = null
    private val binding get() = _binding!!
    private var _adapter: RoomAdapter? = null
    private val adapter get() = _adapter!!
    private val roomViewModel: RoomViewModel by viewModels()
    /**
     * The host must be HomeActivity, since siteId is read from it; the lazy cast fails on first
     * use under any other activity.
     */
    private val homeActivity by lazy { activity as HomeActivity }
    /**
     * An empty string means no filter, and onResume checks these three values to choose which
     * query to run.
     */
    private var functionalAreaId = ""
    private var buildingId = ""
    private var floor = ""
    private var isRoomInspection = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenStyle);
        if (arguments != null) {
            if (requireArguments().getString("SelectedBuildingId") != null)
                buildingId = requireArguments().getString("SelectedBuildingId")!!
            if (requireArguments().getString("SelectedFunctionalAreaId") != null)
                functionalAreaId = requireArguments().getString("SelectedFunctionalAreaId")!!
            if (requireArguments().getString("SelectedFloor") != null)
                floor = requireArguments().getString("SelectedFloor")!!
            // An absent RoomInspection key reads as false, so the dialog stays display-only unless
            // the caller asks for inspection mode.
            if (requireArguments().getBoolean("RoomInspection") != null)
                isRoomInspection = requireArguments().getBoolean("RoomInspection")
        }
    }

    override fun onResume() {
        super.onResume()
        val progressDialog = SystemUtils.getProgressDialog(homeActivity)
        progressDialog.show()
        // This runs on every resume, including after returning from add-room or the scanner. With
        // all three filters blank, every room of the site is loaded offline. If any filter is set,
        // for example floor "2" alone, the building query runs with the other two passed as
        // blanks.
        if (buildingId.isNullOrBlank() && functionalAreaId.isNullOrBlank() && floor.isNullOrBlank()) {
            roomViewModel.getRoomsOffline(
                homeActivity.siteId,
                getString(R.string.select_room)
            )
            progressDialog.cancel()
        } else {
            roomViewModel.getRoomOfFloorFromBuilding(
                homeActivity.siteId,
                buildingId,
                functionalAreaId,
                floor,
                resources.getString(R.string.select_room)
            )
            progressDialog.cancel()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentRoomBinding.inflate(layoutInflater)
        initializedUI()
        performSearch()
        return binding.root
    }

    private fun initializedUI() {
        binding.scanRoom.visibility = View.INVISIBLE
        // INVISIBLE rather than GONE keeps the scanner button's space in the layout outside
        // inspection mode.
        binding.scanRoom.visibility = (if (isRoomInspection) View.VISIBLE else View.INVISIBLE)
        _adapter = RoomAdapter(arrayListOf(), this)
        binding.rvRooms.adapter = adapter

        //for Add Room
        binding.addRoom.setOnClickListener {
            findNavController().navigate(R.id.navigation_add_room)
        }

        //Get data from Add Room
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Room>("AddedRoom")?.observe(viewLifecycleOwner) { room ->
            roomViewModel.roomsData.value?.add(room)
            adapter.updateRoom(room)
        }

        //QR Code Scanner
        binding.scanRoom.setOnClickListener {
            val intent = Intent(activity, QRCodeScanActivity::class.java)
            resultResponseFromQR.launch(intent)
        }

        //For Live Update Source
        roomViewModel.roomLiveData.observe(viewLifecycleOwner) {
            addDataSourceForAdapter(it)
        }

        //For search
        roomViewModel.filteredList.observe(viewLifecycleOwner) {
            addDataSourceForAdapter(it)
        }
    }

    //Search action
    private fun performSearch() {
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let { roomViewModel.search(query) }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Searching on every change filters the list while the user types; returning true
                // marks the event as handled.
                newText?.let { roomViewModel.search(newText) }
                return true
            }
        })
    }

    /**
     * A null emission is ignored and leaves the adapter as it is.
     */
    private fun addDataSourceForAdapter(room: List<Room>?) {
        room?.let {
            adapter.addRooms(it)
        }
    }

    //To send Room data
    override fun onClick(position: Int) {
        // The position is ignored; the first selected item in the adapter is what gets returned.
        if (adapter.selectedItem.isNotEmpty() && isRoomInspection) sendRoomDetails(adapter.selectedItem[0])
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared so the destroyed view is not kept alive; the getters throw if they are
        // used after this point.
        _binding = null
        _adapter = null
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created, as the Activity Result API requires.
     */
    private val resultResponseFromQR =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // A missing extra becomes "", and nothing is sent when the view model finds no
                // room for the scanned id.
                val qrScannedData = data?.getStringExtra("DataFromQR") ?: ""
                val room = roomViewModel.getRoomFromId(qrScannedData)
                if (isRoomInspection && room != null) sendRoomDetails(room)
            }
        }

    private fun sendRoomDetails(room: Room) {
        // The previous entry is the screen that opened this dialog, and it reads the room from its
        // own saved state under "SelectedRoom".
        val fragmentBeforeRoomFragment = findNavController().previousBackStackEntry
        fragmentBeforeRoomFragment?.savedStateHandle?.set("SelectedRoom", room)
        findNavController().popBackStack()
    }

}
