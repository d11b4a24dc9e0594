/*
 * Takes a user and an imei as constructor parameters only; neither is kept as a property.
 */
package com.vallatix.common.jsbridge

import com.vallatix.common.model.User

class UserAndDeviceInfo(user: User, imei: String)
