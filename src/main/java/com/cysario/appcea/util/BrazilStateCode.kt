/*
 * Pairs each two-letter code for the 26 Brazilian states and the Distrito Federal with its full
 * Portuguese name. It resolves a full name back to its code, and any name it does not match gives
 * UNKNOWN.
 */
package com.cysario.appcea.util

enum class BrazilStateCode(val extensive: String) {
    AC("Acre"),
    AL("Alagoas"),
    AP("Amapá"),
    AM("Amazonas"),
    BA("Bahia"),
    CE("Ceará"),
    ES("Espírito Santo"),
    GO("Goiás"),
    MA("Maranhão"),
    MT("Mato Grosso"),
    MS("Mato Grosso do Sul"),
    MG("Minas Gerais"),
    PA("Pará"),
    PB("Paraíba"),
    PR("Paraná"),
    PE("Pernambuco"),
    PI("Piauí"),
    RJ("Rio de Janeiro"),
    RN("Rio Grande do Norte"),
    RS("Rio Grande do Sul"),
    RO("Rondônia"),
    RR("Roraima"),
    SC("Santa Catarina"),
    SP("São Paulo"),
    SE("Sergipe"),
    TO("Tocantins"),
    DF("Distrito Federal"),
    /**
     * Fallback for names that no state matches. Its own text "unknown" also reaches it through the
     * else branch.
     */
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact, including case and accents. "São Paulo" gives SP, but "Sao Paulo" or
         * "são paulo" gives UNKNOWN. A constant added to the enum also needs its own branch here,
         * or it will resolve to UNKNOWN.
         */
        fun fromExtensive(value: String): BrazilStateCode {
            return when (value) {
                AC.extensive -> AC
                AL.extensive -> AL
                AP.extensive -> AP
                AM.extensive -> AM
                BA.extensive -> BA
                CE.extensive -> CE
                ES.extensive -> ES
                GO.extensive -> GO
                MA.extensive -> MA
                MT.extensive -> MT
                MS.extensive -> MS
                MG.extensive -> MG
                PA.extensive -> PA
                PB.extensive -> PB
                PR.extensive -> PR
                PE.extensive -> PE
                PI.extensive -> PI
                RJ.extensive -> RJ
                RN.extensive -> RN
                RS.extensive -> RS
                RO.extensive -> RO
                RR.extensive -> RR
                SC.extensive -> SC
                SP.extensive -> SP
                SE.extensive -> SE
                TO.extensive -> TO
                DF.extensive -> DF
                else -> UNKNOWN

            }
        }
    }
}
