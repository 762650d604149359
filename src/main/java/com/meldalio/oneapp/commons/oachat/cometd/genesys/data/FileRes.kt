package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** A failed attachment transfer: the file and why. */
open class FileRes(val fileId: String?, val error: String?)
