package app.resources

/**
 * The core module's navigator, handed to the prolongation screens; they open nothing through it yet.
 */
interface CoreNavigator
