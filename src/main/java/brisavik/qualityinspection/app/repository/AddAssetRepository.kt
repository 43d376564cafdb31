package brisavik.qualityinspection.app.repository

import brisavik.qualityinspection.app.data.local.AssetTemplate
import brisavik.qualityinspection.app.data.local.ObjectBox
import brisavik.qualityinspection.app.data.local.Site

class AddAssetRepository {
    private val siteRepository = SiteRepository()
    private fun saveAssetsTemplates(resultAssets: MutableList<AssetTemplate>) {
        ObjectBox.assetTemplateBox.put(resultAssets)
    }

    // Escapes a value for use inside a quoted SOQL string literal
    private fun escapeSoql(value: String?): String? =
        value?.replace("\\", "\\\\")?.replace("'", "\\'")

    /**
     * Every clause starts with " and ", so the result must follow an existing WHERE condition.
     * Only the first site is used, and no site yields an empty string.
     */
    fun getAddtionalFilters(siteId: String): String {
        val sites: List<Site> = siteRepository.getSitesFromId(siteId)
        var segmentFilter = ""
        var clientNameFilter = ""
        var countryFilter = ""
        if (sites.size > 0) {
            // A blank site value still adds a clause, which then matches only records whose field
            // is null.
            segmentFilter = if (!sites[0].brisavikSegment__c.isNullOrEmpty()) {
                " and (Segment__c = null OR Segment__c = '" + escapeSoql(sites[0].brisavikSegment__c) + "')"
            } else {
                " and (Segment__c = null OR Segment__c = null)"
            }
            countryFilter = if (!sites[0].billingCountry.isNullOrEmpty()) {
                " and (Country__c = null OR Country__c = '" + escapeSoql(sites[0].billingCountry) + "')"
            } else {
                " and (Country__c = null OR Country__c = null)"
            }
            clientNameFilter =
                if (!sites[0].ILA_Client_Global_code__c.isNullOrEmpty()) " and (ILA_Client_Global_code__c = null OR ILA_Client_Global_code__c  = '" + escapeSoql(sites[0].ILA_Client_Global_code__c) + "')" else " and (ILA_Client_Global_code__c = null OR ILA_Client_Global_code__c  = null)"

        }

        // Clauses are joined in the order country, segment, client.
        return countryFilter + segmentFilter + clientNameFilter
    }

    fun getAssetTemplateOffline(): MutableList<AssetTemplate> {
        return ObjectBox.assetTemplateBox.query().build().find()
    }

}
