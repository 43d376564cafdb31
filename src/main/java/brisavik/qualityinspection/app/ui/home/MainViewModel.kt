/*
 * Reports whether a site's data is synced by loading that site through a new SiteRepository.
 */
package brisavik.qualityinspection.app.ui.home

import brisavik.qualityinspection.app.repository.SiteRepository

class MainViewModel : HomeViewModel() {

    fun getSiteSyncStatus(siteId:String):Boolean{
        val siteRepository = SiteRepository()
        val site = siteRepository.getSite(siteId)
        return site.dataSynced
    }

}
