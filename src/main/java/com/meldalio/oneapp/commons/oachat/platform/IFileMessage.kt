/*
 * Callbacks a file transfer reports to: one for a finished download, one for a finished upload,
 * and one for a failed transfer, which carries the ResponseMethod it failed under.
 */
package com.meldalio.oneapp.commons.oachat.platform

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileDownloadRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileRes
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.FileUploadRes

/** Told the outcome of an attachment's upload or download. */
interface IFileMessage {

    fun onFileDownloaded(fileRes: FileDownloadRes)

    fun onFileUploaded(fileRes: FileUploadRes)

    fun onError(method: ResponseMethod, error: FileRes)
}
