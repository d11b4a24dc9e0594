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
     * What the network layer reads beyond the Application's start when privacy was not agreed:
     * storage and the user service behind UserServiceProvider, whose tokens the interceptors send
     * and replace.
     */
    fun initApp() {
        Storage.instance.initialize(RuntimeEnvironment.getApplication())
        UserServiceProvider.userService = UserService()
    }
}
