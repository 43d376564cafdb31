package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient
import brisavik.qualityinspection.app.data.local.ContentVersion

// The file is written first; the repository is looked up again before saving.
suspend fun SynchronisationViewModel.getPicture(content : ContentVersion, restClient: RestClient?): Unit? {
    // If get() yields null here, version is null but is still passed on to saveContentVersion.
    val version = contentVersionRepository.get()?.writeFile(getApplication(), content, isDefault(), restClient)
    return contentVersionRepository.get()?.saveContentVersion(version)
}
