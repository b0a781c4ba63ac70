/*
 * Pairs each fillable checkout field with a fixed trackValue label. Every label is lowercase,
 * hyphen-separated and free of accents, the same form that screenView produces for screen names.
 */
package com.cysario.appcea.util.tracking

enum class FillCheckoutItemField(val trackValue: String) {
    COUPON("cupom-de-desconto"),
    FREIGHT("calcular-frete"),
    PROMOTER_CODE("codigo-de-consultor"),
    POSTAL_CODE("cep"),
    ADDRESS_NAME("endereco"),
    ADDRESS_NUMBER("numero"),
    ADDRESS_COMPLEMENT("complemento"),
    ADDRESS_NEIGHBORHOOD("bairro"),
    ADDRESS_CITY("cidade"),
    ADDRESS_STATE("estado"),
    RECIPIENT_NAME("nome-do-destinatario"),
    GIFT_CARD("gift-card"),
    CREDIT_CARD_NAME("nome-no-cartao"),
    CREDIT_CARD_NUMBER("numero-do-cartao"),
    CPF("cpf"),
    CREDIT_CARD_EXPIRATION_DATE("data-de-validade"),
    CREDIT_CARD_SECURITY_CODE("codigo-de-seguranca"),
    VALUE("valor-a-pagar-neste-cartao"),
    NUMBER_OF_INSTALLMENTS("numero-de-parcelas")
}
