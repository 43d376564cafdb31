/*
 * Converts between the date strings the app exchanges: yyyy-MM-dd, dd-MM-yyyy, dotted yyyy.MM.dd
 * forms, timestamps with milliseconds and a zone offset, and the mobile sync TIMESTAMP_FORMAT. It
 * also reads the current date and the time zone. Most methods build a fresh SimpleDateFormat on
 * each call, so they share no parsing state. Some methods return an empty string or 0 when input
 * is empty or fails to parse, while others let ParseException reach the caller.
 */
package brisavik.qualityinspection.app.utils

import com.salesforce.androidsdk.mobilesync.util.Constants
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    // default is yyyy-MM-dd
    fun getDaysAgo(daysAgo: Int): String {
        val calendar = Calendar.getInstance()
        // Subtracting days through Calendar rolls across month and year boundaries, and a negative
        // daysAgo moves into the future.
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }


    // default is yyyy-MM-dd
    fun getConvertedDateIntoSpecific(date: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val expectedFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        try {
            // Any parse failure is caught and turned into an empty string instead of being thrown.
            val date = dateFormat.parse(date)
            return expectedFormat.format(date)
        } catch (_: Exception) {
            return ""
        }
    }

    // default is MMM dd, yyyy HH:mm
    fun getConvertedDate(date: String): String {
        // The Z pattern expects a numeric offset such as +0530, and input that can't be parsed
        // throws ParseException out of this method.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        val expectedFormat = SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault())
        val date = dateFormat.parse(date)
        val cal = Calendar.getInstance()
        var formattedDate = ""
        date?.let {
            cal.time = date
            formattedDate = expectedFormat.format(cal.time)
        }

        return formattedDate
    }

    fun getCalendar(date: String): Calendar? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        // Returns a Calendar in the default zone set to the parsed instant. A ParseException
        // propagates to the caller.
        val date = dateFormat.parse(date)
        val cal = Calendar.getInstance()
        date?.let {
            cal.time = date
            return cal
        }

        return null
    }

    fun getConvertedDateInText(date: String): String {
        val expectedFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val outputFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        // Expects the dd-MM-yyyy form that getConvertedDateIntoSpecific produces and rewrites it
        // with the month abbreviation of the default locale.
        val date = expectedFormat.parse(date)

        return date?.let { outputFormat.format(it) } ?: ""
    }

    fun getToday(): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    fun getTodayInDD_MM_YYYY(): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }

    fun getCurrentTimeStamp(): String {
        val calendar = Calendar.getInstance()
        // Produces the pattern that getConvertedDate, getCalendar and convertDateToLong parse, so
        // its output can be read back by them.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSSZ", Locale.getDefault())
        return dateFormat.format(calendar.time)
    }


    fun getMonthFromCreatedDate(createdDate: String): String {
        if (createdDate.isNotEmpty()) {
            // A failed parse yields 0, which is still formatted as a month, so bad input gives a
            // month instead of an empty string.
            val inputTime: Long = convertDateToLong(createdDate, true)
            val cal: Calendar = Calendar.getInstance()
            cal.timeInMillis = inputTime
            // MONTH is zero-based, so adding 1 and padding turns index 0 into "01" and index 11
            // into "12".
            return String.format("%02d", cal.get(Calendar.MONTH) + 1)
        }
        return ""
    }

    fun getMonthInTextFromCreatedDate(createdDate: String): String {
        if (createdDate.isNotEmpty()) {
            val inputTime: Long = convertDateToLong(createdDate, true)
            // Formats the millisecond value directly, and MMMM gives the full month name in the
            // default locale.
            return SimpleDateFormat("MMMM", Locale.getDefault()).format(inputTime)
        }
        return ""
    }

    fun getYearFromCreatedDate(createdDate: String): String {
        if (createdDate.isNotEmpty()) {
            val inputTime: Long = convertDateToLong(createdDate, false)
            val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
            cal.timeInMillis = inputTime
            return cal.get(Calendar.YEAR).toString() + ""
        }
        return ""
    }

    fun convertDateToLong(date: String?, isLocaleDefault: Boolean): Long {
        // Null, empty and unparseable input all become 0, so callers can't tell them apart from
        // the epoch itself.
        if (date != null && date != "") {
            try {
                val dateFormat: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSSZ", Locale.US)
                var dateString: Date? = null
                dateString = dateFormat.parse(date)
                val simpleDateFormat = SimpleDateFormat(
                    "yyyy.MM.dd HH:mm:ss",
                    if (isLocaleDefault) Locale.getDefault() else Locale.ENGLISH
                )
                val calendar = Calendar.getInstance()
                dateString?.let {
                    calendar.time = it
                    return calendar.timeInMillis
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return 0
    }

    fun setFormattedDateSF(date: String?): String? {
        if (date != null && date != "") {
            try {
                val timeInMilli = convertFormatToSF(date)
                return SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(
                    timeInMilli!!
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun convertFormat(date: String?): String? {
        if (date != null && date != "") {
            var formattedDate = date
            // Only dotted input in the yyyy.MM.dd layout is rewritten to yyyy-MM-dd. Strings
            // without a dot are returned as given, and a dotted string that fails to parse becomes
            // empty.
            if (date.contains(".")) {
                try {
                    val timeInMilli =
                        SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).parse(date)
                    formattedDate =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).run {
                            timeInMilli?.let {
                                format(it)
                            }
                        }
                } catch (e: ParseException) {
                    e.printStackTrace()
                    formattedDate = ""
                }
            }
            return formattedDate
        }
        return ""
    }

    @Throws(ParseException::class)
    fun formatToDateObject(inputDate: String): Date? {
        val sfFormat = Constants.TIMESTAMP_FORMAT as SimpleDateFormat
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(inputDate)
    }

    // Parses a date in the Salesforce timestamp format
    fun convertFormatToSF(date: String?): Date? {
        // Reuses the shared Constants.TIMESTAMP_FORMAT instance instead of building one. A null
        // date gives null without parsing.
        val sfFormat = Constants.TIMESTAMP_FORMAT as SimpleDateFormat
        return date?.let {
            sfFormat.parse(
                it
            )
        }
    }

    fun convertToSalesforceFormat(date: String?): String {
        try {
            // Expects the dotted yyyy.MM.dd HH:mm:ss form and writes it out in TIMESTAMP_FORMAT.
            // Only ParseException is caught.
            val timeInMilli = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).parse(date)
            val formattedDate:String =  (Constants.TIMESTAMP_FORMAT as SimpleDateFormat).run {
                format(timeInMilli)
            }
            return formattedDate
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
    }

    fun convertDateFormatIntoDDMM(date: String): String {
        try {
            // Takes the same dotted input as convertToSalesforceFormat and rewrites it day first,
            // keeping the time.
            val timeInMilli = SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).parse(date)
            return ""+SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).run {
                format(timeInMilli)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
    }

    fun getTodaysDate(today: String): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(Calendar.getInstance().time)
    }

    fun getTimeZone():String{
        // Returns the ID of the device's default time zone.
        var tz =  Calendar.getInstance(TimeZone.getDefault())
        return ""+tz.timeZone.id
    }
    val timeToLong: Long get() {
        var calendar = Calendar.getInstance()
        // Moves to midnight on January 1 of the year a century before now. set leaves the
        // millisecond field untouched, so the result keeps the current sub-second part.
        calendar.set(
            calendar.get(Calendar.YEAR) - 100,
            0,
            1,
            0,
            0,
            0
        )
        return calendar.timeInMillis

    }



}
