/*
 * Wraps a list of benefit tiles as one entry bound with the tiles layout.
 */
package app.resources

import com.meldalio.oneapp.serviceinterface.data.IBenefitItem

class BenefitTileListItem(tiles: List<IBenefitItem>) : BindableItem<List<Any>>(tiles, R.layout.benefit_tiles)
