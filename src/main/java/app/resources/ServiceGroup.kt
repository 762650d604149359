package app.resources

/**
 * Names the server group (e.g. "NCP", "PAYMENT") whose base URL an API interface is called on.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceGroup(val value: String)
