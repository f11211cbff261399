/*
 * Provides text composables for plain and annotated strings. Both resolve their styling through
 * mergeThemed and pass the result to BasicText with no layout callback. mergeThemed picks each
 * value by a fixed precedence: the explicit parameter first, then the ambient LocalContentColor
 * for color only, then the receiving style's own value.
 */
package app.ui.components

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import app.ui.components.ContentDefaults.LocalContentColor

/**
 * The core text element.
 */
@Composable
public fun Text(
    text: String,
    modifier: Modifier,
    style: TextStyle,
    textAlign: TextAlign,
    lineHeight: TextUnit,
    fontSize: TextUnit = style.fontSize,
    letterSpacing: TextUnit = style.letterSpacing,
    fontWeight: FontWeight? = style.fontWeight,
    color: Color,
    fontFamily: FontFamily? = style.fontFamily,
    softWrap: Boolean = false,
    minLines: Int = 1,
    maxLines: Int,
    overflow: TextOverflow,
) {
    // Defaults for fontSize, letterSpacing, fontWeight and fontFamily come from style, so
    // mergeThemed receives the style's own values unless the caller overrides them.
    BasicText(
        text = text,
        modifier = modifier,
        style = style.mergeThemed(
            textAlign = textAlign,
            fontSize = fontSize,
            color = color,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing
        ),
        onTextLayout = null,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines
    )
}

/**
 * Works like Text but takes an AnnotatedString, so its spans keep their own styles, and the merged
 * style lies underneath them.
 */
@Composable
public fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    textAlign: TextAlign,
    fontSize: TextUnit = style.fontSize,
    letterSpacing: TextUnit = style.letterSpacing,
    fontWeight: FontWeight? = style.fontWeight,
    color: Color,
    lineHeight: TextUnit,
    fontFamily: FontFamily? = style.fontFamily,
    softWrap: Boolean = false,
    minLines: Int = 1,
    maxLines: Int,
    overflow: TextOverflow,
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = style.mergeThemed(
            textAlign = textAlign,
            fontSize = fontSize,
            color = color,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing
        ),
        onTextLayout = null,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines
    )
}

// Each value falls back to the themed or style value when left unspecified
@Composable
internal fun TextStyle.mergeThemed(
    textAlign: TextAlign,
    fontSize: TextUnit,
    color: Color,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    lineHeight: TextUnit,
    letterSpacing: TextUnit,
): TextStyle {
    // For example, a color of Unspecified, a LocalContentColor of red and a style color of blue
    // give red; if all three are Unspecified, the result stays Unspecified.
    val c = listOf(color, LocalContentColor.current, this.color)
        .firstOrNull { it != Color.Unspecified } ?: Color.Unspecified
    val align = listOf(textAlign, this.textAlign)
        .firstOrNull { it != TextAlign.Unspecified } ?: TextAlign.Unspecified
    // TextUnit values are tested with isSpecified; for example, a fontSize of Unspecified with a
    // style fontSize of 14.sp gives 14.sp.
    val size = listOf(fontSize, this.fontSize)
        .firstOrNull { it.isSpecified } ?: TextUnit.Unspecified
    val height = listOf(lineHeight, this.lineHeight)
        .firstOrNull { it.isSpecified } ?: TextUnit.Unspecified
    val spacing = listOf(letterSpacing, this.letterSpacing)
        .firstOrNull { it.isSpecified } ?: TextUnit.Unspecified
    // fontWeight and fontFamily pass straight through with no fallback, so an explicit null
    // argument replaces the style's value with null.
    return copy(
        color = c,
        fontSize = size,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = spacing,
        textAlign = align,
        lineHeight = height
    )
}
