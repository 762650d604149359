package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

import java.io.File

/** An attachment fetched: its id and the local file that holds it. */
class FileDownloadRes(val fileId: String?, val file: File)
