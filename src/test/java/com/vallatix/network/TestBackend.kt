package com.vallatix.network

import backend.Backend
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.storage.Storage
import com.vallatix.user.service.UserService
import org.robolectric.RuntimeEnvironment

/**
 * The backend stand-in for tests: started once on a free loopback port, with the app's API hosts
 * pointed at it (system property vallatix.api.url, read when HttpConstant is first used).
 */
object TestBackend {

    @Synchronized
    fun start(): String {
        if (Backend.port() < 0) {
            Backend.start(0)
            System.setProperty("vallatix.api.url", Backend.url())
        }
        return Backend.url()
    }

    /**
     * Runs block with the stand-in stopped, so the app's calls find no server; it then starts again
     * on the same port, with fresh state.
     */
    fun stopped(block: () -> Unit) {
        val port = Backend.port()
        Backend.stop()
        try {
            block()
        } finally {
            Backend.start(port)
        }
    }

    /**
     * What the network layer reads beyond the Application's start when privacy was not agreed:
     * storage and the user service behind UserServiceProvider, whose tokens the interceptors send
     * and replace.
     */
    fun initApp() {
        Storage.instance.initialize(RuntimeEnvironment.getApplication())
        UserServiceProvider.userService = UserService()
    }
}
