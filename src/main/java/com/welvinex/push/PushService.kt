/*
 * Subclasses the JPush SDK's JCommonService without adding any behaviour.
 */
package com.welvinex.push

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
