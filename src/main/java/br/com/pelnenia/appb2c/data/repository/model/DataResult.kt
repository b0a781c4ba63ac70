package br.com.pelnenia.appb2c.data.repository.model

/**
 * Retorno generico de sucesso, erro ou loading
 */
sealed class DataResult<out T>
