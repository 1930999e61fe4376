package app.main.callbacks

import com.dalronex.usmartgo.util.UserDataUtil.UserData
import data.UserDataUtil
import kotlinx.coroutines.CoroutineScope

/**
 * The IO part of LoadUserDataAction: reads the user data saved under hashKey (null when none).
 */
class UserDataLoadBlock(
    private val userDataUtil: UserDataUtil,
    private val hashKey: String
) : suspend (CoroutineScope) -> UserData? {

    /**
     * scope is not used. The caller's context decides which thread the load runs on.
     */
    override suspend fun invoke(scope: CoroutineScope): UserData? = userDataUtil.load(hashKey)
}
