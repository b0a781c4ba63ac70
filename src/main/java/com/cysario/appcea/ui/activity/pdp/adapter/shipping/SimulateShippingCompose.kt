/*
 * Renders a postal-code entry row for shipping simulation: a digit-only text field shown through a
 * "#####-###" mask, beside a button that requests the calculation. The composable keeps the typed
 * digits and a validity flag in remembered state, seeded once from startingValue; later changes to
 * that argument do not reset them. Validity means exactly ShippingConstants.INPUT_LENGTH digits,
 * and it gates both the button and the keyboard Done action. Each of those clears focus before
 * passing the digits to onCalculateShipping. Any loss of focus reports the current digits through
 * onLoseFocus, so the parent learns of edits even when no calculation is requested.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.shipping

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cysario.appcea.R

/**
 * Design-time preview with an eight-digit sample value, so the button renders enabled; both
 * callbacks do nothing.
 */
@Preview
@Composable
fun PreviewLayout() {
    Surface {
        SimulateShippingCompose("24320392", {}, {})
    }
}

@Composable
fun SimulateShippingCompose(
    startingValue: String,
    onCalculateShipping: (String) -> Unit,
    onLoseFocus: (String) -> Unit
) {
    var postalCode by remember { mutableStateOf(startingValue) }
    // Computed from the raw starting string, so the flag is true only when startingValue already
    // has the full length.
    var isValidPostalCode by remember { mutableStateOf(startingValue.length == ShippingConstants.INPUT_LENGTH) }
    // Captured during composition so that the click and Done handlers, which run outside it, can
    // drop focus.
    val localFocusManager = LocalFocusManager.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the field the width left after the button sizes itself to its label.
        // MaskTransformation adds the hyphen only for display, so the stored value and every
        // callback get bare digits.
        TextField(
            value = postalCode,
            onValueChange = { newValue ->
                val digits = newValue.filter { it.isDigit() }
                if (digits.length <= ShippingConstants.INPUT_LENGTH) {
                    // Length is checked after filtering, so a paste such as "12345-678" is
                    // accepted as its 8 digits. Only digits are stored; the hyphen comes from
                    // the display mask.
                    postalCode = digits
                    // Valid only when the stored value holds all 8 digits
                    isValidPostalCode = postalCode.length == ShippingConstants.INPUT_LENGTH
                }
            },
            modifier = Modifier
                .height(55.dp)
                .weight(1f)
                .border(BorderStroke(width = 1.dp, color = colorResource(id = R.color.text_field_border)))
                .onFocusChanged {
                    // Fires on every focus loss, including the one caused by clearFocus in the
                    // Done and button handlers.
                    if (!it.isFocused)
                        onLoseFocus(postalCode)
                },
            visualTransformation = MaskTransformation("#####-###"),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White,
                cursorColor = colorResource(id = R.color.colorPrimary),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            keyboardActions = KeyboardActions(onDone = {
                if (isValidPostalCode) {
                    // Done is ignored while the value is incomplete. When it is accepted, clearing
                    // focus first can report the value through onLoseFocus before
                    // onCalculateShipping runs.
                    localFocusManager.clearFocus()
                    onCalculateShipping(postalCode)
                }
            }),
            singleLine = true,
            shape = RoundedCornerShape(0.dp),
            placeholder = {
                Text(
                    text = "Coloque seu CEP",
                    color = colorResource(id = R.color.pdp_light_gray),
                    fontSize = 16.sp
                )
            }
        )

        // Disabled until the field holds the full digit count; its click path does the same as the
        // Done action.
        Button(
            enabled = isValidPostalCode,
            onClick = {
                localFocusManager.clearFocus()
                onCalculateShipping(postalCode)
            },
            modifier = Modifier
                .height(55.dp)
                .wrapContentWidth(),
            shape = RoundedCornerShape(0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.colorPrimary),
                disabledBackgroundColor = colorResource(id = R.color.textGray)
            )
        ) {
            // Label comes from string resources and is drawn white on both the enabled and the
            // disabled background.
            Text(
                text = stringResource(id = R.string.pdp_shipping_button),
                color = colorResource(id = R.color.white),
                fontSize = 16.sp
            )
        }
    }
}
