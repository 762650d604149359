/*
 * Packs title, description and image URL into a Triple bound with the detail header layout.
 */
package app.resources

class BenefitTileTriple(title: String, description: String, imageUrl: String) :
        BindableItem<Triple<String, String, String>>(Triple(title, description, imageUrl), R.layout.benefit_detail_header) {
}
