package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import androidx.fragment.app.FragmentActivity

import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.DialogSelectorItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAListSelectorBottomSheet

/**
 * All sheets share this tag, so every call adds another sheet under the same tag.
 */
private const val LIST_SELECTOR_BOTTOM_SHEET_TAG = "LIST_SELECTOR_BOTTOM_SHEET_TAG"

/**
 * Mostra na tela um DialogSelector (BottomSheet) personalizado com a listagem de itens e tem como
 * retorno o listItem selecionado.
 *
 * @param title Define o título do dialog
 * @param list Lista de itens que irão preencher o dialog, fazendo uso da classe modelo.
 * @param listClickListener Função que terá como retorno o item selecionado pelo usuário.
 */
fun FragmentActivity.showBottomSheetListDialog(
    title: String,
    list: List<DialogSelectorItem>,
    listClickListener: ((DialogSelectorItem) -> Unit) = {}
): CEAListSelectorBottomSheet =
    CEAListSelectorBottomSheet.newInstance(title, list) { newListItem ->
        listClickListener.invoke(
            newListItem
        )
    }.apply {
        // Nothing is shown once the activity is finishing, but the instance is still returned.
        if (!isFinishing) {
            show(supportFragmentManager, LIST_SELECTOR_BOTTOM_SHEET_TAG)
        }
    }
