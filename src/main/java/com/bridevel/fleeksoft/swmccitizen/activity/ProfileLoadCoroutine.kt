package com.bridevel.fleeksoft.swmccitizen.activity

import com.bridevel.fleeksoft.swmccitizen.App
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Supervisors finish loading before unions start.
 */
suspend fun loadProfile() {
    App.getRepository().loadSupervisors()
    App.getRepository().loadUnions()
}

/**
 * The coroutine that LoginStateObserver launches after the name is saved: it runs loadProfile.
 */
class ProfileLoadCoroutine(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadProfile()
}
