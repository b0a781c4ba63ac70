package io.unico.sdk.capture

/** A remote call's error, with its message ("" when there is none). */
class ApiError(val error: String = "")
