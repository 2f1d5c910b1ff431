package app.signup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUpInitCoroutine(private val fragment: SignUpFragment) {
    /**
     * Runs initListeners on the IO dispatcher; it must not touch views directly.
     */
    suspend operator fun invoke() {

        withContext(Dispatchers.IO){
            initListeners(fragment)
        }
    }
}
