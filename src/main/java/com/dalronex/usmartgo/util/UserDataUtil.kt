/*
 * Holds a root path paired with a string of values.
 */
package com.dalronex.usmartgo.util

import androidx.annotation.Keep

class UserDataUtil {

    @Keep
    data class UserData(val rootPath: String,
                        val values: String)
}
