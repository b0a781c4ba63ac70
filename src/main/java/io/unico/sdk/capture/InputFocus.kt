package io.unico.sdk.capture

/** An input's focus: focused now, and whether it was before. */
class InputFocus(val isFocused: Boolean?, val wasFocused: Boolean?)
