package ela.cea.app.common.util.extension.model

/**
 * One styled part of a TextView's text: the first occurrence of pattern gets the color (a color
 * resource), bold, underline and click action given here (see setSpannableConfiguration).
 */
data class TextViewSpannableConfigs(
    val pattern: String,
    val color: Int? = null,
    val isBold: Boolean = false,
    val isUnderlined: Boolean = false,
    val action: ((String) -> Unit)? = null
)
