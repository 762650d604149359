package app.resources

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent

/** Told which option of a structured message the user chose. */
interface OptionClickListener {
    fun onOptionClick(structureItem: StructureContent)
}
