/*
 * Wraps one benefit item as a list entry bound with the banner layout.
 */
package app.resources

import com.meldalio.oneapp.serviceinterface.data.IBenefitItem

class BenefitBannerItem(item: IBenefitItem) : BindableItem<Any>(item, R.layout.benefit_banner) {
}
