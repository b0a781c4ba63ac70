/*
 * Named Char constants as companion extension properties, plus isASign, which reports whether a
 * character is one of seven separators: dot, hyphen, slash, either parenthesis, comma or space.
 * Hash and asterisk are defined but not counted as signs.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

val Char.Companion.COMMA: Char 
    get() = ',' 
    
val Char.Companion.DOT: Char 
    get() = '.'

val Char.Companion.HASH: Char 
    get() = '#'
    
val Char.Companion.ASTERISK: Char 
    get() = '*'
    
val Char.Companion.SPACE: Char 
    get() = ' '
    
val Char.Companion.BAR: Char 
    get() = '/'
    
val Char.Companion.HYPHEN: Char 
    get() = '-'
    
val Char.Companion.PARENTHESES_OPEN: Char 
    get() = '('
    
val Char.Companion.PARENTHESES_CLOSE: Char 
    get() = ')'

fun Char.isASign() = this in arrayOf(
    Char.DOT,
    Char.HYPHEN,
    Char.BAR,
    Char.PARENTHESES_OPEN,
    Char.PARENTHESES_CLOSE,
    Char.COMMA,
    Char.SPACE
)
