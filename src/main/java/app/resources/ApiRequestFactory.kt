/*
 * Empty class; RemoteRepositoryImpl creates one instance as a private field.
 */
package app.resources

class ApiRequestFactory
