/*
 * Loads assets for a screen and filters them by text. getAssetsOffline fills one LiveData from the
 * repository on an IO thread, search filters that loaded list into a second LiveData, and getAsset
 * fetches a single asset into a third. search only finds matches after a load has finished.
 */
package brisavik.qualityinspection.app.ui.asset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import brisavik.qualityinspection.app.data.local.Asset
import brisavik.qualityinspection.app.repository.AssetRepository

class AssetViewModel : ViewModel() {

    private val listAsset = MutableLiveData<List<Asset>>()
    private val listAssetFiltered = MutableLiveData<MutableList<Asset>>()
    private val assetLiveData = MutableLiveData<Asset>()
    private var searchJob: Job? = null

    fun getAssetsOffline(
        siteId: String,
        buildingId: String,
        roomId: String,
        functionalAreaId: String,
        textHint: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null repository result is posted as an empty list, so this path never posts null.
            listAsset.postValue(
                AssetRepository().getAssetsOffline(
                    siteId,
                    buildingId,
                    roomId,
                    functionalAreaId,
                    textHint
                )
                    ?: listOf()
            )
        }
    }

    fun getFilteredList(): MutableLiveData<MutableList<Asset>> {
        return listAssetFiltered
    }

    fun getAssetList(): MutableLiveData<List<Asset>> {
        return listAsset
    }

    fun getSearchedAsset(): MutableLiveData<Asset> {
        return assetLiveData
    }

    fun search(text: String?) {
        val list = listAssetFiltered.value
        // Empties the previously published list in place before the new search runs.
        list?.clear()
        // Cancelling the earlier search keeps its late result from overwriting a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val arrayList = ArrayList<Asset>()
            // A null query yields an empty result, not every asset.
            if (text != null) {
                listAsset.value?.forEach() { item ->
                    run {
                        // Case-insensitive match on name or type description, so "pump" matches a
                        // name "Water PUMP". A null field counts as no match.
                        if (item.name?.contains(
                                text,
                                true
                            ) == true || item.asset_Type_Description__c?.contains(
                                text,
                                true
                            ) == true
                        ) {
                            arrayList.add(item)
                        }
                    }
                }
            }
            // Set on Main with value rather than postValue, so the update applies immediately on
            // the main thread.
            withContext(Dispatchers.Main) { listAssetFiltered.value = arrayList }
        }

    }

    fun getAsset(assetId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            assetLiveData.postValue(
                AssetRepository().getAssetsFromId(assetId)
            )
        }
    }


}
