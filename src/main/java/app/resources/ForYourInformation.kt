package app.resources

/**
 * Which "for your information" notes the order summary shows.
 */
class ForYourInformation {
    var showBasicInfo: Boolean? = null
        private set
    var showSimInfo: Boolean? = null
        private set
}
