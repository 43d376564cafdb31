/*
 * Calls CorrectiveActionRepository.conditionToCreateCA directly with hand-built questions and
 * checks, for each response type, which answers it reports as raising a corrective action. Only
 * the answer fields each case needs are set; the rest keep the model's defaults.
 */
package brisavik.qualityinspection.app

import brisavik.qualityinspection.app.data.model.InspectionQuestionTemp
import brisavik.qualityinspection.app.repository.CorrectiveActionRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which answers of each response type raise a corrective action. */
@RunWith(RobolectricTestRunner::class)
class CorrectiveActionRuleTest {
    private val repository = CorrectiveActionRepository()

    /**
     * The selected and correct options go in as mutable copies; 10 and 0 are the bounds that give
     * the Range case its 0..10 range.
     */
    private fun raises(type: String, question: InspectionQuestionTemp, selected: List<String> = listOf(),
                       correct: List<String> = listOf(), isNA: Boolean = false) =
        repository.conditionToCreateCA(type, question, selected.toMutableList(), correct.toMutableList(), isNA, 10, 0)

    @Test
    fun scoreAndPoints() {
        // Failed and Partial raise an action; Passed and N/A do not.
        assertEquals(listOf(true, true, false, false), listOf("Failed", "Partial", "Passed", "N/A").map {
            raises("Score", InspectionQuestionTemp(score__c = it))
        })
        // For Points, only No raises an action.
        assertEquals(listOf(true, false), listOf("No", "Yes").map {
            raises("Points", InspectionQuestionTemp(selectedOption__c = it))
        })
    }

    @Test
    fun rangeBelowItsMiddleAndNumericOperators() {
        // the middle of 0..10 is 5
        assertEquals(listOf(true, false, false), listOf("4", "6", "N/A").map {
            raises("Range", InspectionQuestionTemp(selectedOption__c = it))
        })
        assertEquals(listOf(true, false), listOf("7", "3").map {
            // 7 <= 5 is false, so an action is raised; 3 <= 5 holds, so none is.
            raises("Numeric", InspectionQuestionTemp(selectedOption__c = it, targetOperator_1 = "<=", targetValue_1 = "5",
                targetOperator_2 = null, targetValue_2 = null))
        })
        // The answer must meet both targets: 25 > 18 but not < 24, so it raises; 20 meets both, so
        // it does not; 18 is not > 18, so it raises.
        assertEquals(listOf(true, false, true), listOf("25", "20", "18").map {
            raises("Numeric", InspectionQuestionTemp(selectedOption__c = it, targetOperator_1 = ">",
                targetValue_1 = "18", targetOperator_2 = "<", targetValue_2 = "24"))
        })
        // a time response raises none
        assertEquals(false, raises("Numeric", InspectionQuestionTemp(selectedOption__c = "99", isTimeResponse = true,
            targetOperator_1 = "<", targetValue_1 = "30")))
    }

    @Test
    fun selectListsAgainstTheirCorrectOptions() {
        val question = InspectionQuestionTemp()
        // The lists are compared position by position: the same options in swapped order raise an
        // action, the same order does not.
        assertEquals(true, raises("Single Select", question, listOf("true", "false"), listOf("false", "true")))
        assertEquals(false, raises("Single Select", question, listOf("true", "false"), listOf("true", "false")))
        // With isNA set, a mismatch still raises none.
        assertEquals(false, raises("Multi Select", question, listOf("true"), listOf("false", "true"), isNA = true))
    }
}
