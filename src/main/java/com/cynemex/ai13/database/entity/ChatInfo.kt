package com.cynemex.ai13.database.entity

import androidx.annotation.Keep

/**
 * One message of a chat: role 0 is the assistant, any other value the user.
 */
@Keep
data class ChatInfo(
    var role: Int = 1,
    var content: String = ""
)
