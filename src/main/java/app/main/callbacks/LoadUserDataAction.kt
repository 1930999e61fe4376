/*
 * Loads user data for a hash key by running UserDataLoadBlock with the model's userDataUtil on the
 * IO dispatcher; any exception is printed and swallowed.
 */
package app.main.callbacks

import com.dalronex.usmartgo.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUserDataAction(private val model: MainViewModel) {
    suspend operator fun invoke(hashKey: String) {
        try {
            withContext(Dispatchers.IO, UserDataLoadBlock(model.userDataUtil, hashKey))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
