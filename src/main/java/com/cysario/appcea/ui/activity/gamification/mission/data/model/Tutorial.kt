package com.cysario.appcea.ui.activity.gamification.mission.data.model

import java.io.Serializable

/**
 *
 * [title] Titulo do tutorial.
 * [position] Posicao do acao de missao dentro da lista.
 * [subPicture] Sub imagem exibida no card da missao.
 * [subTitle] Breve descricao sobre a missao.
 * [picture] ID da imagem principal exibida no detalhes da missao
 * [actionCardList] Lista de objeto contendo a descricao de cada passo da missao
 * [badge] Objeto relacionado ao estado da missao.
 */

data class Tutorial(
    var title: String? = null,
    var position: Int? = 0,
    var subPicture: Int? = null,
    var subTitle: String? = null,
    var picture: Int? = null,
    var actionCardList: List<ActionCard>? = null,
    var badge: MissionAux? = null,

): Serializable
