/*
 * Passes when the input lies in [valueA, valueB); if valueA > valueB, it passes when input >=
 * valueA or input < valueB, so with 2 and 5, input 2 passes and 5 fails.
 */
package brisavik.qualityinspection.app.data.numeric_validation

class CompareGreaterEqualLessOperator(
    private val valueA: Float,
    private val valueB: Float,
    private val input: Float,
) {
    fun isFailed(): Boolean {
        if (valueA > valueB) {
            if (input >= valueA || input < valueB) return false
        } else {
            if (input >= valueA && input < valueB) return false
        }
        return true
    }
}
