/*
 * Builds a clickable row container from explicit styling parameters. A modifier chain is assembled
 * in a fixed order and folded into one modifier, which is then appended to the caller's modifier.
 * The content is composed with the given content color available to its descendants.
 */
package app.ui.components

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.ContentDefaults.LocalContentColor

/**
 * The clickable and styled container.
 */
@Composable
public fun Button(
    onClick: () -> Unit,
    enabled: Boolean,
    shape: Shape,
    containerColor: Color,
    contentColor: Color,
    contentPadding: PaddingValues,
    borderColor: Color,
    borderWidth: Dp,
    modifier: Modifier,
    role: Role,
    indication: Indication?,
    interactionSource: MutableInteractionSource?,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    content: @Composable RowScope.() -> Unit
) {
    // Clipping comes first so the background fill and the click indication stay inside the shape.
    // Padding comes last so it insets only the content, which leaves the background and border at
    // full size.
    val list = mutableListOf<Modifier>().apply {
        add(
            Modifier
                .clip(shape)
                .background(containerColor, RectangleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    role = role,
                    onClick = onClick
                )
        )
        // A border is added only when both its width and its color are usable; a zero width or an
        // unspecified color leaves it out.
        if (borderWidth > 0.dp && borderColor != Color.Unspecified)
            add(Modifier.border(borderWidth, borderColor, shape))
        if (enabled) add(Modifier.pointerHoverIcon(PointerIcon.Hand))
        add(Modifier.padding(contentPadding))
    }

    // Folding from the empty Modifier joins the parts in list order, the same as chaining them
    // with then one after another.
    val styling = list.fold<Modifier, Modifier>(Modifier) { acc, next ->
        acc.then(next)
    }

    Row(
        modifier = modifier.then(styling),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // Descendants that read LocalContentColor, such as Text, pick up contentColor unless they
        // are given their own color.
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            content()
        }
    }
}
