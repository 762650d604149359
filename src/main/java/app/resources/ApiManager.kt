/*
 * Empty class; RemoteRepositoryImpl receives an instance when it is constructed.
 */
package app.resources

class ApiManager
