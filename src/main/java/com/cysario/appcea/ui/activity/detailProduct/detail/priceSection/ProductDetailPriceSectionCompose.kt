/*
 * Renders a product's price block: an optional struck-through previous price beside a discount
 * badge, the current price, any HTML instalment lines, and an optional savings line.
 * ProductDetailPriceSectionCompose reads the fields of ProductDetailPriceSectionUiData and
 * decides, field by field, which rows to draw and which spacers go between them. HtmlText shows
 * HTML strings through a classic TextView hosted in AndroidView, so tags such as bold spans are
 * styled. PreviewPrice runs a set of sample states through the same composable so each branch can
 * be seen in the IDE preview.
 */
package com.cysario.appcea.ui.activity.detailProduct.detail.priceSection

import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.cysario.appcea.R
import ela.cea.app.common.util.extension.notEmpty

/**
 * Preview entry point that stacks every sample state in one scrollable list, each framed with a
 * black outline and titled with its label.
 */
@Composable
@Preview
fun PreviewPrice() {

    // Each pair is a title and a state. Most states blank one value (an empty string, or a
    // description list missing one line) to show how the section shrinks. "Limpo" keeps only a
    // price and passes an empty description list.
    val mockStates = listOf(
        Pair(
            "Completo",
            ProductDetailPriceSectionUiData(
                "R$ 100,00",
                "20%",
                "R$ 80,00",
                "R$ 20,00",
                listOf(
                    "ou <b>R$ 80,00</b> em <b>10x R$ 8,00</b> no <p style=\"color:#0D66D0\";>Acme Card sem juros.</p>",
                    "ou <b>R$ 100,00</b> em <b>18x R$ 5,55</b> no cartão de crédito com juros de 0,99% ao mês"
                )
            )
        ),
        Pair(
            "Faltando 'no tax'",
            ProductDetailPriceSectionUiData(
                "R$ 100,00",
                "20%",
                "R$ 80,00",
                "R$ 20,00",
                listOf(
                    "ou <b>R$ 100,00</b> em <b>18x R$ 5,55</b> no cartão de crédito com juros de 0,99% ao mês"
                )
            )
        ),
        Pair(
            "Faltando 'withTax'",
            ProductDetailPriceSectionUiData(
                "R$ 100,00",
                "20%",
                "R$ 80,00",
                "R$ 20,00",
                listOf(
                    "ou <b>R$ 80,00</b> em <b>10x R$ 8,00</b> no <p style=\"color:#0D66D0\";>Acme Card sem juros.</p>"
                )
            )
        ),
        Pair(
            "Faltando 'economize'",
            ProductDetailPriceSectionUiData(
                "R$ 100,00",
                "20%",
                "R$ 80,00",
                "",
                listOf(
                    "ou <b>R$ 80,00</b> em <b>10x R$ 8,00</b> no <p style=\"color:#0D66D0\";>Acme Card sem juros.</p>",
                    "ou <b>R$ 100,00</b> em <b>18x R$ 5,55</b> no cartão de crédito com juros de 0,99% ao mês"
                )
            )
        ),
        Pair(
            "Faltando 'desconto'",
            ProductDetailPriceSectionUiData(
                "R$ 100,00",
                "",
                "R$ 80,00",
                "R$ 20,00",
                listOf(
                    "ou <b>R$ 80,00</b> em <b>10x R$ 8,00</b> no <p style=\"color:#0D66D0\";>Acme Card sem juros.</p>",
                    "ou <b>R$ 100,00</b> em <b>18x R$ 5,55</b> no cartão de crédito com juros de 0,99% ao mês"
                )
            )
        ),
        Pair(
            "Faltando 'preço anterior'",
            ProductDetailPriceSectionUiData(
                "",
                "20%",
                "R$ 80,00",
                "R$ 20,00",
                listOf(
                    "ou <b>R$ 80,00</b> em <b>10x R$ 8,00</b> no <p style=\"color:#0D66D0\";>Acme Card sem juros.</p>",
                    "ou <b>R$ 100,00</b> em <b>18x R$ 5,55</b> no cartão de crédito com juros de 0,99% ao mês"
                )
            )
        ),
        Pair(
            "Faltando 'preço'",
            ProductDetailPriceSectionUiData(
                "R$ 100,00",
                "20%",
                "",
                "R$ 20,00",
                listOf(
                    "ou <b>R$ 80,00</b> em <b>10x R$ 8,00</b> no <p style=\"color:#0D66D0\";>Acme Card sem juros.</p>",
                    "ou <b>R$ 100,00</b> em <b>18x R$ 5,55</b> no cartão de crédito com juros de 0,99% ao mês"
                )
            )
        ),
        Pair(
            "Limpo",
            ProductDetailPriceSectionUiData(
                "",
                "",
                "R$ 80,00",
                "",
                emptyList()
            )
        )
    )

    // LazyColumn lets the tall stack of previews scroll, and forEach adds one item for each state.
    LazyColumn {
        mockStates.forEach {
            item {
                Surface {
                    // Padding comes before border in the modifier chain, so the outline is drawn
                    // inside the 16 dp margin rather than at the item's edge.
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .border(
                                border = BorderStroke(
                                    width = 1.dp,
                                    color = Color.Black
                                )
                            )
                    ) {
                        Text(
                            text = it.first,
                            modifier = Modifier.padding(start = 3.dp, top = 4.dp, end = 3.dp, bottom = 0.dp)
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // The same horizontal padding as the title keeps the price rows aligned
                        // with the label above them.
                        ProductDetailPriceSectionCompose(
                            data = it.second,
                            modifier = Modifier.padding(start = 3.dp, top = 0.dp, end = 3.dp, bottom = 0.dp)
                        )
                    }
                }
            }
        }
    }

}

/**
 * Lays out rows top to bottom in a fixed order: previous price with badge, price, description
 * lines, then savings. Each optional row is gated on its own field, so any mix of missing values
 * still gives a compact column with no leftover gaps.
 */
@Composable
fun ProductDetailPriceSectionCompose(
    data: ProductDetailPriceSectionUiData,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {

        val normalTextSize = 12.sp
        val priceTextSize = 14.sp

        // The regular weight is used only for the struck-through previous price. The bold weight
        // is used for the badge, the price and the savings line.
        val fontGreyCliff400 = FontFamily(
            Font(ela.cea.sdk.components.R.font.greycliffcf_400_regular)
        )
        val fontGreyCliff700 = FontFamily(
            Font(ela.cea.sdk.components.R.font.greycliffcf_700_bold)
        )

        // Spacing comes from dimension resources, so changing those values changes every gap in
        // this section.
        val spaceSmall: Dp = dimensionResource(R.dimen.space_small)
        val spaceMediumSmall: Dp = dimensionResource(R.dimen.space_medium_small)
        val spaceMedium: Dp = dimensionResource(R.dimen.space_medium)
        val spaceExtraLarge: Dp = dimensionResource(R.dimen.space_extra_large)

        // Both values must be non-empty to show this row. If either is missing, the whole row and
        // its trailing spacer are dropped. For example, the "Faltando 'desconto'" preview also
        // hides its previous price.
        if (data.previousPrice.notEmpty() && data.discount.notEmpty()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spaceExtraLarge)
            ) {
                Text(
                    text = data.previousPrice,
                    fontSize = normalTextSize,
                    fontFamily = fontGreyCliff400,
                    textDecoration = TextDecoration.LineThrough,
                    textAlign = TextAlign.Center,
                    color = colorResource(R.color.neutralDarker)
                )

                // The badge text comes from the product_price_discount string resource, with the
                // discount value (e.g. "20%") inserted as its argument. The resource decides the
                // surrounding wording.
                Card(backgroundColor = colorResource(R.color.discount_card_background_color)) {
                    Text(
                        text = stringResource(R.string.product_price_discount, data.discount),
                        modifier = Modifier.padding(
                            horizontal = spaceMediumSmall,
                            vertical = spaceSmall
                        ),
                        fontSize = normalTextSize,
                        fontFamily = fontGreyCliff700,
                        color = colorResource(R.color.discount_text_color)
                    )
                }
            }

            // This spacer sits inside the condition, so no gap is left above the price when the
            // row is hidden.
            Spacer(Modifier.height(spaceMedium))
        }

        // The price line is drawn unconditionally. With an empty price, the product_price resource
        // text still appears with an empty argument.
        Text(
            text = stringResource(R.string.product_price, data.price),
            fontSize = priceTextSize,
            fontFamily = fontGreyCliff700,
            color = colorResource(R.color.tealish)
        )

        // A null list skips this block entirely. Empty entries are skipped together with their
        // spacer, so blank lines add no gaps. Each kept line gets a small spacer above it.
        data.description?.forEach { description ->
            if (description.isNotEmpty()) {
                Spacer(Modifier.height(spaceSmall))
                HtmlText(html = description)
            }
        }

        // The savings line appears only when priceDiff is non-empty. The extra-large spacer sets
        // it clearly apart from the price and instalment lines above.
        if (data.priceDiff.notEmpty()) {
            val economizeString = stringResource(R.string.product_price_economy_of, data.priceDiff)

            Spacer(Modifier.height(spaceExtraLarge))
            Text(
                text = economizeString,
                fontSize = normalTextSize,
                fontFamily = fontGreyCliff700,
                color = colorResource(R.color.discount_text_color)
            )
        }
    }
}


/**
 * The factory creates the TextView once. The update block runs after creation and again on
 * recomposition, setting the text from the current html. FROM_HTML_MODE_COMPACT separates block
 * elements with single line breaks, so a paragraph tag inside a sample line starts on its own
 * line.
 */
@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    )
}
