package com.vallatix.network

import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.helper.VallaTixAppHelper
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
     * What the network layer reads of the app's start: the app helper, storage, ARouter and the
     * user service behind UserServiceProvider, whose tokens the interceptors send and replace.
     */
    fun initApp() {
        val app = RuntimeEnvironment.getApplication()
        VallaTixAppHelper.init(app)
        Storage.instance.initialize(app)
        ARouter.init(app)
        UserServiceProvider.userService = UserService()
    }
}
