package app.resources

/**
 * Names the CMS module (e.g. "cmd") that an API call belongs to.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModuleKey(val value: String)
