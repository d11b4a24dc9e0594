/*
 * Startup task in the same Task framework, declaring needWait false.
 */
package com.vallatix.main.task

import com.vallatix.stater.task.Task

class InitJsBridgeHandlerTask : Task() {
    override fun needWait(): Boolean {
        return false
    }

    override fun run() {
    }
}
