/*
 * Two-way conversion contract between an entity type E and a model type M.
 */
package br.com.pelnenia.blackjack.ceapay.core.bases.mapper

interface CEAMapper<E, M> {
    fun toEntity(type: M): E

    fun toModel(type: E): M
}
