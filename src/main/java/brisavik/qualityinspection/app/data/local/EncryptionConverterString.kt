/*
 * Encrypts string properties with AppUtils before ObjectBox stores them and decrypts them on load,
 * passing empty strings through unchanged.
 */
package brisavik.qualityinspection.app.data.local

import io.objectbox.converter.PropertyConverter
import brisavik.qualityinspection.app.utils.AppUtils

class EncryptionConverterString : PropertyConverter<String, String> {
    override fun convertToDatabaseValue(entityProperty: String): String {
        if (entityProperty.isEmpty())
            return ""
        return AppUtils.encrypt(entityProperty)
    }

    /**
     * Null or empty input yields an empty string, never null.
     */
    override fun convertToEntityProperty(databaseValue: String?): String {
        if (databaseValue == null || databaseValue.isEmpty())
            return ""
        return AppUtils.decrypt(databaseValue)
    }
}
