package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** An attachment sent: the id the contact centre gave it and its name. */
class FileUploadRes(val fileId: String?, val fileName: String?)
