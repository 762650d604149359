/*
 * List header item that wraps a restricted-website state and binds it to the restricted-website
 * header layout.
 */
package app.resources

import com.meldalio.oneapp.homegateway.components.internetsecurity.elements.RestrictedWebsiteHeaderItemView

class RestrictedWebsiteHeaderItem( state: RestrictedWebsiteHeaderItemView.RestrictedWebsiteState) : BaseItem<RestrictedWebsiteHeaderItemView.RestrictedWebsiteState>(state,false) {

    init {
        setLayoutRes(ResourceIdGroupFour.restrictedWebsiteHeader)
    }

}
