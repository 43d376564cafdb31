/*
 * With valueA > valueB, passes only for valueB <= input < valueA; otherwise it passes below valueA
 * or at or above valueB, so with 2 and 5, input 3 fails.
 */
package brisavik.qualityinspection.app.data.numeric_validation

class CompareLessAndGreaterEqualOperator(
    private val valueA: Float,
    private val valueB: Float,
    val input: Float,
) {
    fun isFailed(): Boolean {
        if (valueA > valueB) {
            if (input < valueA && input >= valueB) return false
        } else {
            if (input < valueA || input >= valueB) return false

        }
        return true
    }
}
