package app.bridge2

/**
 * A bridge service was called without the state it needs (e.g. no running mini app).
 */
class ServiceException(message: String? = "SuperAppServiceError.invalidState") : Exception(message)
