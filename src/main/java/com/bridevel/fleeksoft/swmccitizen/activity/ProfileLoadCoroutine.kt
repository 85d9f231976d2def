package com.bridevel.fleeksoft.swmccitizen.activity

import com.bridevel.fleeksoft.swmccitizen.App

/**
 * Supervisors finish loading before unions start.
 */
suspend fun loadProfile() {
    App.getRepository().loadSupervisors()
    App.getRepository().loadUnions()
}
