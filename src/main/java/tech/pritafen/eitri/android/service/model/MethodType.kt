package tech.pritafen.eitri.android.service.model

/**
 * NATIVE methods answer the mini app with their result; RAW ones hand the message to the raw
 * listener, which answers on its own.
 */
enum class MethodType {
    NATIVE,
    RAW
}
