package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** ErrorMessage's dialog: the title and message, and an OK button that runs onConfirm. */
@Composable
fun PlaybackUnavailableDialog(title: String, message: String, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onConfirm,
        confirmButton = { TextButton(onClick = onConfirm) { Text("OK") } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
