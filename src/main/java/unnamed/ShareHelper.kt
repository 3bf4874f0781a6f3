package unnamed

import android.content.Context
import android.content.Intent

/** Shares a text through the system share sheet, under the chooser title given (or none). */
object ShareHelper {
    @JvmStatic
    fun share(context: Context, text: String, title: String?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
