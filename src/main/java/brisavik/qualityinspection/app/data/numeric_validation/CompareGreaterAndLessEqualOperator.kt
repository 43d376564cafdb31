/*
 * Passes when the input lies in (valueA, valueB], or outside the band when valueA > valueB; for
 * example, with 2 and 5, input 5 passes and 2 fails.
 */
package brisavik.qualityinspection.app.data.numeric_validation

class CompareGreaterAndLessEqualOperator(
    private val valueA: Float,
    private val valueB: Float,
    val input: Float,
) {
    fun isFailed(): Boolean {
        if (valueA > valueB) {
            if (input > valueA || input <= valueB) return false
        } else {
            if (input > valueA && input <= valueB) return false
        }
        return true
    }
}
