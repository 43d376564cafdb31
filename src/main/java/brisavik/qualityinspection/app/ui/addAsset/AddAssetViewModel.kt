/*
 * Exposes offline asset templates as LiveData. The liveData builder runs the repository read on
 * the IO dispatcher once it is observed and emits the whole list in one go.
 */
package brisavik.qualityinspection.app.ui.addAsset

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import brisavik.qualityinspection.app.data.local.AssetTemplate
import brisavik.qualityinspection.app.repository.AddAssetRepository

class AddAssetViewModel(application: Application) : AndroidViewModel(application) {

    fun getAssetTemplates(): LiveData<List<AssetTemplate>> = liveData(Dispatchers.IO) {
        val templates = AddAssetRepository().getAssetTemplateOffline()
        emit(templates)
    }

}
