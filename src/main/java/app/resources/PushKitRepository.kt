/*
 * Forwards every LocalRepository call unchanged to the wrapped localRepository, which is public,
 * so callers such as TokenProcessingTask also use it directly.
 */
package app.resources

class PushKitRepository(val localRepository: LocalRepository) : LocalRepository {

    override fun storeToken(token: String) {
        localRepository.storeToken(token)
    }

    override fun isPushEnabled(): Boolean {
        return localRepository.isPushEnabled()
    }

    override fun getStatus(): AccountSettings {
        return localRepository.getStatus()
    }

    override fun saveService(service: String) {
        localRepository.saveService(service)
    }

    override fun getToken(): String {
        return localRepository.getToken()
    }
}
