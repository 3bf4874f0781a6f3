package unnamed

import javax.inject.Inject

/** The username and password sign-in of the auth screen: AuthRepository.validateCredentials. */
class LoginStore @Inject constructor(private val authRepository: AuthRepository) {
    suspend fun login(username: String, password: String) = authRepository.validateCredentials(username, password)
}
