package io.unico.sdk.capture

/** A screen's input state: its name, the input's focus and its errors. */
class ScreenState(
    val screen: String,
    val focused: Boolean?,
    val valueError: Boolean?,
    val formatError: Boolean?,
    val wasFocused: Boolean?,
    val requiredError: Boolean?,
    val lengthError: Boolean?,
)
