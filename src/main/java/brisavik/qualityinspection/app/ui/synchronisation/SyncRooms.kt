/*
 * Fetches a site's rooms as parser objects through the view model's room repository.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient
import okhttp3.RequestBody
import brisavik.qualityinspection.app.data.model.RoomParser

/**
 * A null from get() yields null without any request.
 */
suspend fun SynchronisationViewModel.fetchRooms(body : RequestBody, siteId: String, restClient: RestClient?): List<RoomParser>? = roomRepository.get()?.getRooms(body,siteId, getApplication(),isDefault(),restClient)
