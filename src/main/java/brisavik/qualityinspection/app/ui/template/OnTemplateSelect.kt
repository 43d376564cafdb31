package brisavik.qualityinspection.app.ui.template

import brisavik.qualityinspection.app.data.local.Templates

/** Hears which template of the ad-hoc list was tapped. */
interface OnTemplateSelect {
    fun onTemplateItemSelect(templates: Templates)
}
