/*
 * Packs title, description and image URL into a Triple bound with the tile header layout.
 */
package app.resources

class BenefitBannerTriple(title: String, description: String, imageUrl: String) :
        BindableItem<Triple<String, String, String>>(Triple(title, description, imageUrl), R.layout.benefit_tile_header) {
}
