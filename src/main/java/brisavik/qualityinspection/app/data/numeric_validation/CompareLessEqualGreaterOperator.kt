/*
 * With valueA > valueB, passes only for valueB < input <= valueA; otherwise it passes at or below
 * valueA or above valueB, so with 2 and 5, input 3 fails.
 */
package brisavik.qualityinspection.app.data.numeric_validation

class CompareLessEqualGreaterOperator(
    private val valueA: Float,
    private val valueB: Float,
    private val input: Float,
) {
    fun isFailed(): Boolean {
        if (valueA > valueB) {
            if (input <= valueA && input > valueB) return false
        } else {
            if (input <= valueA || input > valueB) return false
        }
        return true
    }
}
