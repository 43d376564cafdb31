/*
 * An edit text that, once a listener is set, accepts only digits, minus, dot and comma, and
 * reshapes each edit toward a signed number with one separator and at most two decimals. The
 * watcher detaches itself while rewriting so its own setText calls do not re-enter it. It then
 * reports the final text, moves the cursor to the end and reattaches. Every rule tests the
 * original string rather than the output of earlier rules, so when several match, the last setText
 * wins. previousStr holds the last accepted text for the duplicate-separator checks.
 */
package brisavik.qualityinspection.app.ui.room_inspection

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

class NumericEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    fun setNumericTextChangeListener(onNumericTextChangeListener: OnNumericTextChangeListener?) {
        // The digit filter is applied only when this is called, and each call adds one more
        // watcher.
        keyListener = DigitsKeyListener.getInstance("-0123456789.,")

        addTextChangedListener(CustomTextWatcher(this, onNumericTextChangeListener))

    }

    class CustomTextWatcher(
        private val editText: EditText,
        private val onNumericTextChangeListener: OnNumericTextChangeListener?
    ) :
        TextWatcher {
        /**
         * True when the edit removed more characters than it inserted.
         */
        private var isDeleting = false

        /**
         * Starts empty, so the first edit skips the rules that depend on earlier text.
         */
        private var previousStr: String = ""


        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            isDeleting = (count > after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val watcher = this
            // Detaching prevents the setText calls below from re-entering afterTextChanged.
            editText.removeTextChangedListener(watcher)
            val string = s.toString()
            if (string.isEmpty()) {
                // Nothing to normalize for empty input
            } else {
                // Only a lone minus left behind by deleting is cleared; typing a minus keeps it.
                if (string == "-" && isDeleting) {
                    // Clear a lone '-' while deleting
                    editText.setText("")
                } else {
                    // Drop a leading zero in front of a digit

                    if (string.startsWith("0") && string.length > 1 && string[1] != ',' && string[1] != '.') {
                        // For example, "05" becomes "5", while "0.5" and "0,5" stay as they are.
                        editText.setText(string.substring(1))
                    }

                    // When a separator repeats, the kind whose last occurrence comes later is
                    // stripped; "1.2.3" has its last dot after the absent comma (-1), giving
                    // "123".
                    if (string.indexOf(',') != string.lastIndexOf(',') || string.indexOf('.') != string.lastIndexOf(
                            '.'
                        )
                    ) {
                        if (string.lastIndexOf(',') > string.lastIndexOf('.')) {
                            editText.setText(string.replace(",", ""))
                        } else {
                            editText.setText(string.replace(".", ""))
                        }
                    }

                    // A second minus after the leading one is dropped by removing the last
                    // character.
                    if (string.startsWith("-") && string.lastIndexOf('-') > 0) {
                        editText.setText(string.substring(0, string.length - 1))
                    }

                    // Keep at most two digits after . or ,
                    if (string.contains(".") || string.contains(",")) {
                        val charPos =
                            if (string.indexOf(".") != -1) string.indexOf(".") else string.indexOf(
                                ","
                            )
                        // The separator index plus 3 keeps the separator and two digits: "12.345"
                        // has charPos 2, cut at 5 to give "12.34".
                        val cursorPosition = charPos + 3

                        if (string.length > cursorPosition) {
                            editText.setText(string.substring(0, cursorPosition))
                        }
                    }
                    if (string.startsWith(",") || string.startsWith(".")) {
                        // For example, ".5" becomes "0.5".
                        editText.setText("0" + string)
                    } else if (string.startsWith("-,")) {
                        editText.setText("-0," + string.substring(2))

                    } else if (string.startsWith("-.")) {
                        editText.setText("-0." + string.substring(2))

                    }

                    // When both separators are present and the newer one is at the end, that final
                    // character is dropped.
                    if ((string.contains(",") && string.endsWith(".")) || (string.contains(".") && string.endsWith(
                            ","
                        ))
                    ) {
                        editText.setText(string.substring(0, string.length - 1))

                    }
                    // Drop a trailing -
                    if (string.length > 1 && string.endsWith("-")) {
                        editText.setText(string.substring(0, string.length - 1))
                    }
                    // Move - to the front
                    if (string.contains("-") && string.lastIndexOf("-") != 0) {
                        // Runs after the trailing-minus rule on the same original, so "5-" ends as
                        // "-5".
                        editText.setText("-" + string.replace("-", ""))
                    }

                    if (string.contains("-")) {
                        // Counts minus signs despite the variable's name.
                        var dotOccurs = 0
                        for (element in string.indices) {
                            if (string[element] == '-') {
                                dotOccurs++
                            }
                        }
                        if (dotOccurs > 1) editText.setText("-" + string.replace("-", ""))
                    }

                    //TO prevent multiple .
                    if (previousStr.contains(".")) {
                        var dotOccurs = 0
                        for (element in string.indices) {
                            if (string[element] == '.') {
                                dotOccurs++
                            }
                        }
                        // A second dot after one was already accepted reverts to the previous
                        // text.
                        if (dotOccurs > 1) editText.setText(previousStr)

                    }


                    //TO prevent multiple ,

                    if (previousStr.contains(",")) {
                        var dotOccurs = 0
                        for (element in string.indices) {
                            if (string[element] == ',') {
                                dotOccurs++
                            }
                        }
                        if (dotOccurs > 1) editText.setText(previousStr)

                    }


                    // TO avoid , followed by . or . followed by ,
                    if ((previousStr.contains(","))) {
                        // Once a comma was accepted, any dot is removed.
                        if (string.contains(".")) {

                            editText.setText(string.replace(".", ""))
                        }
                    }
                    if ((previousStr.contains("."))) {
                        if (string.contains(",")) {

                            editText.setText(string.replace(",", ""))
                        }
                    }

                    // Recorded after all rewrites, so the next edit compares against the final
                    // text.
                    previousStr = editText.text.toString()

                }
            }

            onNumericTextChangeListener?.onTextChange(editText.text.toString())

            // setText resets the cursor, so it is always put back at the end.
            editText.setSelection(editText.text.length)
            editText.addTextChangedListener(watcher)
        }


    }
}
