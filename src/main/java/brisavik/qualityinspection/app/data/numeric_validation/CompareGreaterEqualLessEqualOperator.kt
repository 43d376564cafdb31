/*
 * Passes when the input lies in [valueA, valueB] with both ends included; if valueA > valueB, it
 * passes at or beyond either bound, so with 5 and 2, inputs 5 and 2 pass.
 */
package brisavik.qualityinspection.app.data.numeric_validation

class CompareGreaterEqualLessEqualOperator(
    private val valueA: Float,
    private val valueB: Float,
    private val input: Float,
) {
    fun isFailed(): Boolean {
        if (valueA > valueB) {
            if (input >= valueA || input <= valueB) return false
        } else {
            if (valueA <= input && input <= valueB) return false
        }

        return true
    }
}
