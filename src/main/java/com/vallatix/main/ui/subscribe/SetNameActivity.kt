/*
 * Screen for entering one short text value, a subscription name, title keyword, library tag or
 * user name, chosen by the "type" extra. initView sets the title and hint for that type, adds
 * length-limiting watchers for tags and user names, and wires the confirm button and ViewModel
 * observers. Confirming either returns the text directly or sends it to the ViewModel. The
 * LiveData observers then broadcast a refresh, set RESULT_OK with the result and finish. The
 * ViewModel's uiState drives the loading dialog.
 */
package com.vallatix.main.ui.subscribe

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.vallatix.common.provider.UserServiceProvider
import com.vallatix.framework.base.BaseMvvmActivity
import com.vallatix.framework.ext.click
import com.vallatix.framework.ext.visible
import com.vallatix.framework.toast.TipsToast
import com.vallatix.framework.utils.getStringFromResource
import com.vallatix.main.R
import com.vallatix.main.databinding.ActivitySetNameBinding
import com.vallatix.main.viewmodel.SetNameViewModel

@Route(path = "/main/activity/SetNameActivity")
class SetNameActivity :
    BaseMvvmActivity<ActivitySetNameBinding, SetNameViewModel>() {
    /**
     * Mode selector read once in initView and checked again on confirm. When the extra is missing
     * it stays empty, no branch matches, and confirm behaves like the subscription-name case.
     */
    private var type = ""

    /**
     * Resolved lazily on first use, which is the delayed keyboard request or onDestroy.
     */
    val imm: InputMethodManager by lazy { getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getStringExtra("type") ?: ""
        // Only this mode and setUserName prefill from "readName"; an empty or missing value falls
        // back to a hint instead.
        if (type == "setSubscribeName") {
            val readName = intent.getStringExtra("readName")
            mBinding.titleBar.setMiddleText(getStringFromResource(R.string.set_name_title))
            if (!readName.isNullOrEmpty()) {
                mBinding.etContent.setText(readName)
            } else {
                mBinding.etContent.hint = getStringFromResource(R.string.set_name_title_hint)
            }
        } else if (type == "setTitleKeyName") {
            mBinding.titleBar.setMiddleText(getStringFromResource(R.string.set_keyword))
            mBinding.etContent.hint = getStringFromResource(R.string.set_keyword_prompt)
        } else if (type == "setLibraryTagName") {
            mBinding.titleBar.setMiddleText(getStringFromResource(R.string.set_new_tag))
            mBinding.etContent.hint = getStringFromResource(R.string.set_tag_hint)
            mBinding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // First sums the weight of the whole text. Only when it exceeds 30 does it rescan
                // to find the cut point.
                override fun afterTextChanged(s: Editable?) {
                    // CJK characters count as two units, others as one
                    var length = 0
                    var content = s.toString()
                    for (i in content.indices) {
                        length += if (content[i].toString().matches("[\\u4e00-\\u9fa5]".toRegex())) {
                            2
                        } else {
                            1
                        }
                    }
                    // Example: 14 CJK chars (28) plus "abc". The running total reaches 31 at 'c'
                    // (i=16), so the text becomes the 14 CJK chars plus "ab".
                    if (length > 30) {
                        var temp = 0
                        for (i in content.indices) {
                            temp += if (content[i].toString()
                                    .matches("[\\u4e00-\\u9fa5]".toRegex())
                            ) {
                                2
                            } else {
                                1
                            }
                            if (temp > 30) {
                                // The cut is normally at i, excluding the char that crossed the
                                // limit. If chars i-1 and i form a surrogate pair, the cut moves
                                // to i-1, so both halves are dropped together.
                                content = content.substring(0, if (i > 0 && Character.isSurrogatePair(content[i - 1], content[i])) i - 1 else i)
                                break
                            }
                        }
                        // setText re-enters this watcher, but the trimmed text is at most 30
                        // units, so the second pass does not trim again or show another toast. The
                        // cursor is then moved to the end.
                        mBinding.etContent.setText(content)
                        mBinding.etContent.setSelection(content.length)
                        TipsToast.showTips(getStringFromResource(R.string.set_tag_toolong_tips))
                    }
                }
            })
        } else if (type == "setUserName") {
            mBinding.titleBar.setMiddleText(getStringFromResource(R.string.mine_set_username_title))
            mBinding.etContent.hint = getStringFromResource(R.string.mine_set_username_hint)
            // Same weighting as the tag watcher with a 32-unit limit. Here the cut is always at
            // index i, with no surrogate check.
            mBinding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    var length = 0
                    var content = s.toString()
                    for (i in content.indices) {
                        length += if (content[i].toString().matches("[\\u4e00-\\u9fa5]".toRegex())) {
                            2
                        } else {
                            1
                        }
                    }
                    if (length > 32) {
                        var temp = 0
                        for (i in content.indices) {
                            temp += if (content[i].toString()
                                    .matches("[\\u4e00-\\u9fa5]".toRegex())
                            ) {
                                2
                            } else {
                                1
                            }
                            if (temp > 32) {
                                content = content.substring(0, i)
                                break
                            }
                        }
                        mBinding.etContent.setText(content)
                        mBinding.etContent.setSelection(content.length)
                        TipsToast.showTips(getStringFromResource(R.string.set_tag_toolong_tips))
                    }
                }
            })
            // The prefill is applied after the limit watcher is attached, so an over-long stored
            // name is trimmed and the toast shown on open.
            val readName = intent.getStringExtra("readName")
            if (!readName.isNullOrEmpty()) {
                mBinding.etContent.setText(readName)
            } else {
                mBinding.etContent.hint = getStringFromResource(R.string.mine_set_username_hint)
            }
        }

        // Focus is requested first; the soft-keyboard request is posted 200 ms later rather than
        // made immediately.
        mBinding.etContent.requestFocus()
        mBinding.etContent.postDelayed({
            imm.showSoftInput(mBinding.etContent, InputMethodManager.SHOW_IMPLICIT)
        }, 200)

        // The confirm label starts in success_color_7. initListener runs after any prefill
        // setText, so the colour watcher only changes it on the first later edit.
        mBinding.titleBar.setRightText(getStringFromResource(R.string.determine))
        mBinding.titleBar.setRightTextColor(getColor(com.vallatix.common.R.color.success_color_7))
        mBinding.titleBar.getRightTextView().visible()
        initListener()
        // Shows the loading dialog while the ViewModel reports isLoading and hides it otherwise.
        mViewModel._uiState.observe(this) { state ->
            if (state.isLoading) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        // A non-null tag from createLibraryTag makes other screens refresh their tag list via a
        // local broadcast. The tag is then returned under "tagInfo", cast to Parcelable.
        mViewModel.libraryTagInfoLiveData.observe(this) {
            if (it != null) {
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("action_mylibrary_refresh_tagList"))
                val intent = Intent().apply {
                    putExtra("tagInfo", it as Parcelable)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Only an update result of true is handled. The cached user info, when present, gets the
        // edited name and is saved. Then the user-info change broadcast is sent and the name
        // returned as "readName".
        mViewModel.userInfoUpdateLiveData.observe(this) {
            if (it == true) {
                UserServiceProvider.getUserInfo()?.let { userInfo ->
                    userInfo.user_name = mBinding.etContent.text.toString()
                    UserServiceProvider.getUserService().saveUserInfo(userInfo, false)
                }
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("action_userinfo_change"))
                val intent = Intent().apply {
                    putExtra("readName", mBinding.etContent.text.toString())
                }
                setResult(Activity.RESULT_OK, intent)
                finish()

            }

        }
    }

    /**
     * Attaches the confirm click and a second text watcher. This watcher is added in every mode,
     * alongside any length-limit watcher.
     */
    private fun initListener() {
        mBinding.titleBar.getRightTextView().click {
            // Empty input does nothing on confirm. Tag and user-name modes wait for their
            // ViewModel result before finishing, while every other type finishes at once with the
            // text.
            if (!TextUtils.isEmpty(mBinding.etContent.text)) {
                if (type == "setLibraryTagName") {
                    mViewModel.createLibraryTag(mBinding.etContent.text.toString())
                } else if (type == "setUserName") {
                    mViewModel.updateUserInfo(mBinding.etContent.text.toString())
                } else {
                    val intent = Intent().apply {
                        putExtra("readName", mBinding.etContent.text.toString())
                    }
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Switches the confirm label colour between disabled and brand colour as the field
            // becomes empty or non-empty; the click handler itself still checks for empty text.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    mBinding.titleBar.setRightTextColor(getColor(com.vallatix.common.R.color.text_disable))
                } else {
                    mBinding.titleBar.setRightTextColor(getColor(com.vallatix.common.R.color.brand_color_6))
                }
            }
        })
    }

    /**
     * Hides the keyboard and stops it reappearing on focus. Any exception from this teardown is
     * printed rather than propagated.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            imm.hideSoftInputFromWindow(mBinding.etContent.windowToken, 0)
            mBinding.etContent.setShowSoftInputOnFocus(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
