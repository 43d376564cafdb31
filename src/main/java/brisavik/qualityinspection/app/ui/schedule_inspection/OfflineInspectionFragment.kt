/*
 * Shows inspections stored offline for the current site and lets the user send each one to the
 * server. initializedUI reuses the parent screen setup, registers this fragment as the adapter's
 * sync callback and switches the adapter into offline mode. It then loads the offline list and
 * swaps the today and past buttons for the submitted one. onSyncClick starts an upload only when a
 * connection is available, and on success removes the item locally and refreshes the counts.
 */
package brisavik.qualityinspection.app.ui.schedule_inspection

import android.view.View
import android.widget.Toast
import brisavik.qualityinspection.app.R
import brisavik.qualityinspection.app.data.local.RoomInspection
import brisavik.qualityinspection.app.data.model.TemplateServiceHeader
import brisavik.qualityinspection.app.utils.NetworkConnection
import brisavik.qualityinspection.app.utils.Status
import brisavik.qualityinspection.app.utils.SystemUtils

class OfflineInspectionFragment : ScheduledInspectionFragment(), OnInspectionSelect, OnSendToServer {

    override fun initializedUI() {
        super.initializedUI()
        val progressDialog = SystemUtils.getProgressDialog(homeActivity)
        progressDialog.show()
        adapterSchedule.setServerInterface(this)
        adapterSchedule.setOfflineStatus(true)
        scheduledInspectionViewModel.scheduleInspectionData.observe(viewLifecycleOwner) {
            addDataSourceForAdapter(it)
            // The dialog shown before loading closes on the first list that arrives; later
            // emissions skip it because it is no longer showing.
            if (progressDialog.isShowing) progressDialog.cancel()
        }
        scheduledInspectionViewModel.getOfflineInspectionsList(homeActivity.siteId)
        binding.btnTodayInsp.visibility=  View.GONE
        binding.btnPastInsp.visibility=  View.GONE
        binding.btnSubmittedInspections.visibility=  View.VISIBLE
    }

    override fun onDestroy() {
        // Clears the binding reference before the parent teardown runs.
        _binding = null
        super.onDestroy()
    }

    override fun onSyncClick(
        roomInspection: RoomInspection,
        templateServiceHeader: TemplateServiceHeader
    ) {
        // Each sync builds its own dialog and observer; the dialog only appears once the upload
        // reports LOADING.
        val progressDialog = SystemUtils.getProgressDialog(homeActivity)
        if (NetworkConnection.isInternetAvailable(homeActivity)) {
            scheduledInspectionViewModel.upsertRoomInspectionToSF(
                roomInspection,
                homeActivity.customRestClient
            ).observe(viewLifecycleOwner) {
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            // Removal happens only on SUCCESS, so a failed upload leaves the
                            // inspection in the list for another attempt.
                            scheduledInspectionViewModel.removeInspectionFromList(
                                roomInspection,
                                templateServiceHeader
                            )
                            homeActivity.updateCount()
                            progressDialog.cancel()
                        }
                        Status.ERROR -> {
                            progressDialog.cancel()
                            Toast.makeText(homeActivity, it.message, Toast.LENGTH_SHORT).show()
                        }
                        Status.LOADING -> {
                            progressDialog.show()
                        }
                    }
                }
            }
        } else {
            progressDialog.cancel()
            Toast.makeText(homeActivity, R.string.text_no_internet, Toast.LENGTH_SHORT).show()
        }
    }
}
