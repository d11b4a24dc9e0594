/*
 * Sends a request for an SMS code with an AES-encrypted phone number and drives the loading state
 * through _uiState around the call. Success is reported on hasSendSmsCodeLiveData, and failure by
 * a toast and an error log. A separate regex check validates phone format.
 */
package com.vallatix.login.login

import androidx.lifecycle.MutableLiveData
import com.vallatix.framework.log.LogUtil
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.AESUtil
import com.vallatix.login.LoginRepository
import com.vallatix.network.viewmodel.BaseViewModel
import com.vallatix.network.viewmodel.UiState
import java.util.regex.Pattern

class LoginViewModel : BaseViewModel() {

    val loginRepository: LoginRepository by lazy { LoginRepository() }

    val hasSendSmsCodeLiveData = MutableLiveData<Boolean>()

    fun changeShowLoadingState(show: Boolean) {
        _uiState.postValue(UiState(showLoading = show))
    }

    fun getSmsCode(phone: String, action: Int) {

        val params = mutableMapOf<String, Any>()
        // When encryptCBC returns null, the phone entry falls back to an empty string instead of
        // failing.
        params["phone"] = AESUtil.encryptCBC(phone) ?: ""
        params["sub_source"] = 1001
        params["source"] = 10
        params["action"] = action
        changeShowLoadingState(true)
        launchUI(errorBlock = { code, msg ->
            changeShowLoadingState(false)
            TipsToast.showTips(msg)
            LogUtil.e("code = $code, error = $msg")
        }) {
            loginRepository.getYzmPost(params)
            changeShowLoadingState(false)
            // True is posted only while something observes, so a later observer does not receive a
            // leftover value.
            if (hasSendSmsCodeLiveData.hasObservers()) {
                hasSendSmsCodeLiveData.postValue(true)
            }
        }
    }

    //校验手机格式
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Matches exactly 11 digits, a leading 1 and then 3–9; "13812345678" passes, while
        // "12812345678" and 10-digit input fail.
        val pattern = "^1[3-9]\\d{9}$"
        val p = Pattern.compile(pattern)
        val m = p.matcher(phoneNumber)
        return m.matches()
    }
}
