package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** A message of a Genesys chat: its place in the transcript, who sent it, its text and structured contents. */
data class GenesysMessage(
        val index: Int,
        val from: String?,
        val text: String?,
        val timestamp: Long,
        val contents: List<StructureContent>?)
