/*
 * Error callback whose default login-failure and general-error handlers both just show the error
 * text as a tip toast.
 */
package com.vallatix.network.callback

import com.vallatix.framework.toast.TipsToast

/**
 * api 接口错误返回信息
 */
interface IApiErrorCallback {
  fun onError(code: Int?, error: String?){
    TipsToast.showTips(error)
  }

  fun onLoginFail(code: Int?, error: String?){
    TipsToast.showTips(error)
  }
}
