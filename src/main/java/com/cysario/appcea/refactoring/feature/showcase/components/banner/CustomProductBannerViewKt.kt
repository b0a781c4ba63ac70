/*
 * Removes ';', '.' and ',' and trims outer whitespace, then parses the result as a hex colour.
 */
package com.cysario.appcea.refactoring.feature.showcase.components.banner

import com.cysario.appcea.util.ColorUtils

internal fun String.parseHexadecimal() = ColorUtils.parseHexColor(replace(";", "").replace(".", "").replace(",", "").trim())
