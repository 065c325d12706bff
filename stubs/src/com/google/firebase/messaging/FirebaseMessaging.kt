// Stand-in for com.google.firebase:firebase-messaging (FirebaseMessaging, not served here): only the members AllaRo calls.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/**
 * A push-service stand-in with no server behind it: the registration token is a random UUID-based string made
 * the first time it is asked for and kept for the rest of the process.
 */
class FirebaseMessaging private constructor() {

    private val registrationToken: String by lazy { "stub-" + UUID.randomUUID().toString() }

    /** Java `getToken()`: an already-completed Task; its listeners run on the main thread. */
    val token: Task<String>
        get() = Tasks.forResult(registrationToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
