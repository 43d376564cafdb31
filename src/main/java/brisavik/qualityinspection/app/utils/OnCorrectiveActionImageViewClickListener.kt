/*
 * A click callback that carries a list position and its ContentVersion item.
 */
package brisavik.qualityinspection.app.utils

import brisavik.qualityinspection.app.data.local.ContentVersion

interface OnCorrectiveActionImageViewClickListener {
    fun onClick (position: Int, contentVersion: ContentVersion)
}
