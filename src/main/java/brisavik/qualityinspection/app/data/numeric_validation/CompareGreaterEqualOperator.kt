/*
 * Fails when the input is below valueA; a NaN input also fails, because the comparison is negated.
 */
package brisavik.qualityinspection.app.data.numeric_validation

class CompareGreaterEqualOperator(
    private val valueA: Float,
    private val input: Float,
) {
    fun isFailed(): Boolean {
        return !(input >= valueA)
    }
}
