package br.com.pelnenia.blackjack.ceapay.services.data.model

// Constant names are matched against the JSON text.
enum class ContractedDentalInsuranceStatus { ATIVO, PROCESSANDO, NEGADO }
