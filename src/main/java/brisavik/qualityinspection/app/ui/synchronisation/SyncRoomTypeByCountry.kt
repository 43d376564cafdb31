/*
 * Fetches a site's room types by country and segment from a caller-supplied repository.
 */
package brisavik.qualityinspection.app.ui.synchronisation

import com.salesforce.androidsdk.rest.RestClient
import okhttp3.RequestBody
import brisavik.qualityinspection.app.data.local.RoomTypeByCountryAndSegment
import brisavik.qualityinspection.app.repository.RoomTypeByCountrySegmentRepository

/**
 * Nothing here checks that the caller-built body and siteId describe the same site.
 */
suspend fun SynchronisationViewModel.fetchRoomTypesByCountry(repository: RoomTypeByCountrySegmentRepository, body : RequestBody, siteId: String, restClient: RestClient?): List<RoomTypeByCountryAndSegment>? = repository.getRoomTypeByCountrySegment(body,siteId,getApplication(), isDefault(),restClient)
