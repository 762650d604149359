package app.resources

/**
 * The shared holder FirebaseRepositoryProvider hands out; callers reach the repository through
 * localRepository.
 */
class FirebaseRepositoryWrapper(val localRepository: FirebaseRepository)
