/*
 * Four fixed sync choices: all, inventory, inspection or reset.
 */
package brisavik.qualityinspection.app.utils

enum class SyncType { ALL, INVENTORY, INSPECTION, RESET }
