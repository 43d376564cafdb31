/*
 * Reports a failed check when the input is not exactly equal to valueA.
 */
package brisavik.qualityinspection.app.data.numeric_validation

class CompareEqualOperator(
    private val valueA: Float,
    private val input: Float,
) {
    fun isFailed(): Boolean {
        return input != valueA
    }
}
