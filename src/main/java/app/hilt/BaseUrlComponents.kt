package app.hilt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The content of the debug base-URL dialog: the editable URL and a button that saves it.
 */
object BaseUrlComponents {
    @Composable
    fun BaseUrlDialogContent(onNewBaseUrl: (String) -> Unit, onDismiss: () -> Unit, text: MutableState<String>) {
        Column(modifier = Modifier.padding(16.dp)) {
            TextField(value = text.value, onValueChange = StateSetter(text))
            Button(onClick = SubmitAndDelay(onNewBaseUrl, onDismiss, text), content = ComposableLambdas.saveButtonLabel)
        }
    }
}
