/*
 * JUnit tests pass fixed date strings to DateUtils and compare against exact formatted output.
 */
package brisavik.test

import java.util.Calendar
import java.util.Date

import junit.framework.TestCase

import org.junit.Test

import brisavik.qualityinspection.app.utils.DateUtils

class DateUtilsTest {

    @Test
    public fun convertDateFormatIntoDDMM(){
        // Dot-separated, year-first input must come back day-first with dashes and the time
        // unchanged.
        TestCase.assertEquals("30-10-2022 10:10:10", DateUtils.convertDateFormatIntoDDMM("2022.10.30 10:10:10"))
    }

    @Test
    public fun getConvertedDateIntoSpecific(){
        TestCase.assertEquals("30-10-2022", DateUtils.getConvertedDateIntoSpecific("2022-10-30"))
    }

    @Test
    public fun getConvertedDateRemoveYear(){
        // Builds current date values but asserts nothing, so this fails only if these calls throw.
        Date()
        Calendar.getInstance().time
    }

    @Test
    public fun getTimeZoneTest(){
     // Output is only printed; nothing is asserted.
     println("timezone--" + DateUtils.getTimeZone() + "****")
    }

}
