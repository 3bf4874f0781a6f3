/*
 * Two full-screen modal dialogs for managing one category, built with Compose and driven by remote
 * keys or taps. CategoryActionSheet shows two menu rows, and both MenuRow instances read one armed
 * flag that the sheet owns. The first OK key release on either row only arms that flag, and a
 * later release runs the row's action. CategoryReorderDialog keeps a working list of ids and a
 * selected index. Up and down key presses move the selected id through the list, OK hands the new
 * id order to onSave, and Back calls onDismiss.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Fallback selection used when initialId is not in the list.
 */
private const val ZERO_INDEX = 0

private val GradientStartColor = Color(0xFFFFFFFF)
private val GradientEndColor = Color(0xFFFFFFFF)
private val SurfaceColor = Color(0xFF0B1226)
private val FocusedTextColor = Color(0xFF0A1024)

@Composable
fun CategoryActionSheet(
    categoryName: String,
    isLocked: Boolean,
    onLock: () -> Unit,
    onRearrange: () -> Unit,
    onDismiss: () -> Unit
) {
    // usePlatformDefaultWidth is false so the dialog window can span the screen and the Box inside
    // can fill it as a dim scrim.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // A tap anywhere on the scrim dismisses the sheet; indication is null, so the tap shows no
        // ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color.Black.copy(alpha = 0.82f),
                    shape = RectangleShape
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onDismiss() },
            contentAlignment = Alignment.Center
        ) {
            val focusRequester = remember { FocusRequester() }
            // Puts focus on the first row when the sheet opens, so remote keys reach it at once; a
            // failing request is swallowed.
            LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
            // One armed flag shared by both rows, so a release that arms it on one row also arms
            // the other.
            val state = remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .width(340.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(color = SurfaceColor, shape = RectangleShape)
                    .border(
                        width = 1.5.dp,
                        color = GradientStartColor.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(18.dp)
                    )
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Text(
                    text = categoryName,
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = LocalAppFontFamily.current,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(2.dp))

                // The label flips with isLocked, but both labels call the same onLock callback.
                val lockText = if (isLocked) "\uD83D\uDD13  Unlock Category" else "\uD83D\uDD12  Lock Category"
                // Only this row gets the focus requester, so it is the row focused on open.
                MenuRow(lockText, focusRequester, state.value, { state.value = true }, onLock)

                MenuRow("\u2195\uFE0F  Rearrange Category", null, state.value, { state.value = true }, onRearrange)
            }
        }
    }
}

@Composable
private fun MenuRow(
    text: String,
    focusRequester: FocusRequester?,
    isArmed: Boolean,
    onArm: () -> Unit,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()

    // The focused row gets a gradient fill and the unfocused row a faint white fill, and the text
    // color below flips to match.
    val bg = if (focused) {
        Modifier.background(Brush.horizontalGradient(listOf(GradientStartColor, GradientEndColor)))
    } else {
        Modifier.background(Color.White.copy(alpha = 0.05f), RectangleShape)
    }

    // focusRequester is chained before focusable so the requester attaches to this row's focus
    // target.
    val rowModifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .then(bg)
        .border(
            width = 1.dp,
            color = if (focused) GradientStartColor else Color.White.copy(alpha = 0.08f),
            shape = RoundedCornerShape(12.dp)
        )
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .onPreviewKeyEvent { e ->
            val pressed = e.key
            // Keys other than the three OK keys are left unhandled, so directional focus moves
            // between rows still work.
            if (pressed != Key.DirectionCenter && pressed != Key.Enter && pressed != Key.NumPadEnter) {
                return@onPreviewKeyEvent false
            }

            // A key release first arms the rows; only a release while armed runs the action.
            if (!isArmed) {
                // While unarmed, both press and release are consumed and only the release arms.
                // For example, a release left over from the press that opened the sheet arms the
                // rows but does not lock or rearrange.
                if (e.type == KeyEventType.KeyUp) onArm()
                true
            } else {
                // Once armed, the press passes through unhandled and the release runs the action.
                // A second full OK press is therefore needed to act.
                if (e.type == KeyEventType.KeyUp) {
                    onClick()
                    true
                } else false
            }
        }
        .focusable(interactionSource = interactionSource)
        .pointerInput(Unit) { detectTapGestures(onTap = { onClick() }) }
        .padding(horizontal = 16.dp, vertical = 14.dp)

    // The padding is the last modifier, so it sits inside the clip, fill and border.
    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            color = if (focused) FocusedTextColor else Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = LocalAppFontFamily.current
        )
    }
}

@Composable
fun CategoryReorderDialog(
    categories: List<Pair<String, String>>,
    initialId: String,
    onSave: (List<String>) -> Unit,
    onDismiss: () -> Unit
) {
    // With no categories the dialog calls onDismiss right away and composes nothing.
    if (categories.isEmpty()) {
        onDismiss()
        return
    }

    // Id-to-name lookup, rebuilt only when the categories list instance changes.
    val nameById = remember(categories) {
        categories.associate { it.first to it.second }
    }

    // The working order is remembered with no key, so changes to categories during recomposition
    // do not reset the user's moves.
    val order = remember {
        mutableStateOf(categories.map { it.first })
    }

    // Holds a list index, not an id. If initialId is missing, indexOf gives -1 and the selection
    // falls back to 0.
    val selectedId = remember {
        mutableIntStateOf(
            order.value.indexOf(initialId).let { if (it < 0) ZERO_INDEX else it }
        )
    }

    val list = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }

    // Retries focus once per frame until requestFocus stops throwing, which lets the focus target
    // inside the Dialog attach first.
    LaunchedEffect(Unit) {
        while (true) {
            try { focusRequester.requestFocus(); break } catch (_: Throwable) { withFrameNanos { } }
        }
    }

    // Scrolls the list whenever the selected index changes, so the moved item stays visible; a
    // failing scroll is ignored.
    LaunchedEffect(selectedId.intValue) {
        runCatching { list.animateScrollToItem(selectedId.intValue) }
    }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.85f), shape = RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .width(480.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(color = SurfaceColor, shape = RectangleShape)
                    .border(
                        width = 1.5.dp,
                        color = GradientStartColor.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(18.dp)
                    )
                    .padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    text = "Rearrange Category",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = LocalAppFontFamily.current
                )
                Text(
                    text = "\u2191 / \u2193  move   \u2022   OK  save   \u2022   Back  cancel",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = 11.sp,
                    fontFamily = LocalAppFontFamily.current
                )

                // Key handling sits on this focusable Box rather than on the rows, so only the Box
                // holds focus and the rows only draw the selection.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 420.dp)
                        .focusRequester(focusRequester)
                        .focusable()
                        .onPreviewKeyEvent { e ->
                            if (e.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                            // Only key presses reach here. Releases pass through, so each held-key
                            // repeat that arrives as a press moves the item one more step.
                            when (e.key) {
                                // Swaps the selected id with the one above it, and the selection
                                // follows. For example, with order [a, b, c] and index 1, the list
                                // becomes [b, a, c] and the index becomes 0. At index 0 the key is
                                // consumed with no change.
                                Key.DirectionUp -> {
                                    if (selectedId.intValue > 0) {
                                        val mutable = order.value.toMutableList()
                                        val moved = mutable.removeAt(selectedId.intValue)
                                        mutable.add(selectedId.intValue - 1, moved)
                                        order.value = mutable
                                        selectedId.intValue -= 1
                                    }
                                    true
                                }
                                // Mirror of the up case. At the last index the key is still
                                // consumed but nothing moves.
                                Key.DirectionDown -> {
                                    if (selectedId.intValue < order.value.size - 1) {
                                        val mutable = order.value.toMutableList()
                                        val moved = mutable.removeAt(selectedId.intValue)
                                        mutable.add(selectedId.intValue + 1, moved)
                                        order.value = mutable
                                        selectedId.intValue += 1
                                    }
                                    true
                                }
                                Key.DirectionCenter, Key.Enter, Key.NumPadEnter -> {
                                    // Passes the ids in their current order. It does not dismiss
                                    // on its own.
                                    onSave(order.value)
                                    true
                                }
                                Key.Back -> {
                                    onDismiss()
                                    true
                                }
                                else -> false
                            }
                        }
                ) {
                    LazyColumn(state = list) {
                        // Items are keyed by id, so each row keeps its identity while positions
                        // swap.
                        itemsIndexed(order.value, key = { _, id -> id }) { i, id ->
                            val name = nameById[id] ?: ""
                            // Selection is matched by position, not by id, so after a move the
                            // highlight follows the moved item because the index changed with it.
                            val selected = i == selectedId.intValue
                            Text(
                                text = name,
                                color = if (selected) FocusedTextColor else Color.White,
                                fontSize = 14.sp,
                                modifier = if (selected) Modifier.fillMaxWidth().background(GradientStartColor) else Modifier
                            )
                        }
                    }
                }
            }
        }
    }
}
