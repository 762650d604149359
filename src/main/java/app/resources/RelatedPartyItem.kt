/*
 * List item wrapping a RelatedParty that is always enabled and has fixed title and subtitle
 * resources.
 */
package app.resources

import com.meldalio.oneapp.service.data.entities.profile.RelatedParty

class RelatedPartyItem(data : RelatedParty, deletable : Boolean) : ListItem<RelatedParty>(data) {
    @JvmField var title : String? = null
    @JvmField val deletable : Boolean = deletable
    /**
     * Runs after deletable is assigned but before subtitle and the asset fields, because Kotlin
     * initializes members in declaration order.
     */
    init {
        setTitleRes(Strings.Titles.relatedParty)
        enabled = true
        setSubtitleRes(Strings.Subtitles.relatedParty)
    }
    @JvmField var subtitle : String? = null
    /** The service the party has access to. */
    @JvmField var assetId : String? = null
    @JvmField var assetLabel : String? = null
}
