package brisavik.qualityinspection.app.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates of the inspection and corrective action windows: today, and the past range of
 * [PAST_DAYS] days before it, in local time, as millis, Dates and SOQL literals.
 */
object TimeUtils {
    private const val PAST_DAYS = 30

    /** Parses the ISO forms the CRM sends: 2026-12-01T10:00:00.000+0000, ...Z or without millis. */
    private val isoFormats = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX")

    private fun startOfDay(daysAgo: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    val todayDateInMillisStart: Long get() = startOfDay(0).timeInMillis

    val todayDateInMillisEnd: Long get() = startOfDay(-1).timeInMillis - 1

    /** The next midnight: the end of the window that holds the past range and today. */
    fun getTodayDateInMillisMidNight(): Long = startOfDay(-1).timeInMillis

    fun getPastDateFrom(): Long = startOfDay(PAST_DAYS).timeInMillis

    fun getPastDateTo(): Long = todayDateInMillisStart - 1

    fun getPastDateInDateObject(): Date = startOfDay(PAST_DAYS).time

    fun getTodayDate(): Date = startOfDay(0).time

    /** The start of the past range as a SOQL datetime literal, in UTC. */
    fun getPastDate(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(getPastDateInDateObject())

    /** Today as a SOQL date literal. */
    fun getTodayDateSalesforceFormat(): String? =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    fun convertFromISOtoLong(date: String?): Long? {
        if (date.isNullOrBlank()) return null
        for (pattern in isoFormats) {
            try {
                return SimpleDateFormat(pattern, Locale.US).parse(date)?.time
            } catch (_: Exception) {
            }
        }
        return null
    }

    /** The date of an ISO timestamp as dd-MM-yyyy, local time; "" where it can't be read. */
    fun getFormatedDateSF(date: String?): String = format(date, "dd-MM-yyyy")

    /** The time of an ISO timestamp as HH:mm, local time; "" where it can't be read. */
    fun getFormatedTimeSF(date: String?): String = format(date, "HH:mm")

    private fun format(date: String?, pattern: String): String =
        convertFromISOtoLong(date)?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(Date(it)) } ?: ""

    /** This year and the four before it, newest first. */
    fun getYears(): MutableList<String> {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        return (0 until 5).map { (year - it).toString() }.toMutableList()
    }

    /** The month names, January first. */
    fun getMonths(): MutableList<String> {
        val format = SimpleDateFormat("MMMM", Locale.getDefault())
        val calendar = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        return (0 until 12).map {
            calendar.set(Calendar.MONTH, it)
            format.format(calendar.time)
        }.toMutableList()
    }
}
