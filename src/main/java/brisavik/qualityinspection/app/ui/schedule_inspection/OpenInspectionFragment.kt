/*
 * Shows open inspections for the current site from local data, with two toggle buttons choosing
 * between today's and past inspections.
 */
package brisavik.qualityinspection.app.ui.schedule_inspection

import android.graphics.Color
import brisavik.qualityinspection.app.utils.SystemUtils

class OpenInspectionFragment : ScheduledInspectionFragment() {
    override fun initializedUI() {
        super.initializedUI()

        val progressDialog = SystemUtils.getProgressDialog(homeActivity)

        scheduledInspectionViewModel.scheduleInspectionData.observe(viewLifecycleOwner) {
            addDataSourceForAdapter(it)
            progressDialog.cancel()
        }

        // Each button marks itself with the highlight color, greys the other and reloads the list,
        // passing true for today and false for past.
        binding.btnTodayInsp.setOnClickListener {
            binding.btnTodayInsp.setBackgroundColor(Color.parseColor("#4bca81"))
            binding.btnPastInsp.setBackgroundColor(Color.parseColor("#b0adab"))
            scheduledInspectionViewModel.getOpenInspectionsListOffline(
                homeActivity.siteId,
                true
            )
        }
        binding.btnPastInsp.setOnClickListener {
            binding.btnPastInsp.setBackgroundColor(Color.parseColor("#4bca81"))
            binding.btnTodayInsp.setBackgroundColor(Color.parseColor("#b0adab"))
            scheduledInspectionViewModel.getOpenInspectionsListOffline(
                homeActivity.siteId,
                false
            )

        }

        // Simulates a tap so today's inspections load and the today button is highlighted when the
        // screen opens.
        binding.btnTodayInsp.performClick()

    }

}
