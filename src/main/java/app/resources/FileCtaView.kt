/*
 * A chat text view for a file. A tap calls the open listener when the file has a payload or its
 * download is DONE; otherwise it calls the download listener.
 */
package app.resources

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.meldalio.oneapp.livechatinterface.oachat.ICtaClickListener

/** A file in the chat: a tap opens it once it is here, else downloads it. */
open class FileCtaView(context: Context) : AppCompatTextView(context), Bindable {
    var openClickListener: ICtaClickListener<FileData>? = null
    var downloadClickListener: ICtaClickListener<FileData>? = null
    private var file: FileData? = null
    /**
     * Starts as PENDING and changes only through setMessageState; bind does not reset it.
     */
    private var status = DownloadStatus.PENDING

    init {
        setOnClickListener {
            // A tap before bind, or after binding something that is not a FileData, does nothing.
            val current = file ?: return@setOnClickListener
            if (current.payload != null || status == DownloadStatus.DONE) openClickListener?.onClick(current) else downloadClickListener?.onClick(current)
        }
    }

    override fun bind(data: Any?) {
        file = data as? FileData
        text = file?.text
    }

    fun setMessageState(status: DownloadStatus) {
        this.status = status
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)
}
