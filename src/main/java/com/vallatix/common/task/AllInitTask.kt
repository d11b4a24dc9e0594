package com.vallatix.common.task

import android.app.Application

import com.vallatix.stater.dispatcher.TaskDispatcher

class AllInitTask {

    fun startTasks(application: Application) {
        TaskDispatcher.init(application)
        val dispatcher = TaskDispatcher.createInstance()
        // Tasks that list InitVallaTixHelperTask or InitUmengTask in dependsOn() rely on those
        // tasks being in this chain too.
        dispatcher.addTask(InitVallaTixHelperTask(application)).addTask(InitStorageTask())
            .addTask(InitUmengTask()).addTask(InitEventTrackTask())
            .addTask(InitRefreshLayoutTask())
            .addTask(InitThirdSDKTask()).addTask(InitJPushTask())
            .addTask(InitJPushLoginTask())
            .addTask(PreLoginByJVerifyTask())
            .start()
        // Blocks the caller until the tasks the dispatcher waits on finish.
        dispatcher.await()
    }
}
