// Stand-in for JVerification (cn.jiguang.verifysdk.api), not served: the look of the one-tap login
// page. The page never opens here (one-tap login is not available), but the builder keeps every
// setting it is given, by name, with the views the app adds and its login-button action.
package cn.jiguang.verifysdk.api;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder calls gather settings in a name-keyed map and added views in a list, and build() copies
 * both into unmodifiable collections, so later builder calls never change a config already built;
 * a setter called twice keeps its last value in its first position. Nothing in this stub reads the
 * settings, views or login-button action back out, unlike JVerification, whose config styles the
 * one-tap login page.
 */
public class JVerifyUIConfig {

    private final Map<String, Object> mSettings;
    private final List<CustomView> mCustomViews;
    private final LoginActionCallback mLoginActionCallback;

    private JVerifyUIConfig(Builder builder) {
        mSettings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.mSettings));
        mCustomViews = Collections.unmodifiableList(new ArrayList<>(builder.mCustomViews));
        mLoginActionCallback = builder.mLoginActionCallback;
    }

    /** A view added to the page; finishOnClick closes the page when it is clicked. */
    private static final class CustomView {

        final View view;
        final boolean finishOnClick;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.callback = callback;
        }
    }

    public static class Builder {

        private final Map<String, Object> mSettings = new LinkedHashMap<>();
        private final List<CustomView> mCustomViews = new ArrayList<>();
        private LoginActionCallback mLoginActionCallback;

        private Builder put(String name, Object value) {
            mSettings.put(name, value);
            return this;
        }

        public Builder setStatusBarHidden(boolean value) {
            return put("statusBarHidden", value);
        }

        public Builder setNavHidden(boolean value) {
            return put("navHidden", value);
        }

        public Builder setStatusBarTransparent(boolean value) {
            return put("statusBarTransparent", value);
        }

        public Builder setStatusBarDarkMode(boolean value) {
            return put("statusBarDarkMode", value);
        }

        public Builder setStatusBarColorWithNav(boolean value) {
            return put("statusBarColorWithNav", value);
        }

        public Builder setNavBarDarkMode(boolean value) {
            return put("navBarDarkMode", value);
        }

        public Builder setAuthBGImgPath(String value) {
            return put("authBGImgPath", value);
        }

        public Builder setNavTextColor(int value) {
            return put("navTextColor", value);
        }

        public Builder setNavTransparent(boolean value) {
            return put("navTransparent", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("logoHidden", value);
        }

        public Builder setLogoWidth(int value) {
            return put("logoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("logoHeight", value);
        }

        public Builder setLogoImgPath(String value) {
            return put("logoImgPath", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("logoOffsetY", value);
        }

        public Builder setPrivacyUnderlineText(boolean value) {
            return put("privacyUnderlineText", value);
        }

        public Builder setNumberColor(int value) {
            return put("numberColor", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("numFieldOffsetY", value);
        }

        public Builder setNumberSize(float value) {
            return put("numberSize", value);
        }

        public Builder setLogBtnText(String value) {
            return put("logBtnText", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return put("logBtnTextSize", value);
        }

        public Builder setLogBtnWidth(int value) {
            return put("logBtnWidth", value);
        }

        public Builder setLogBtnHeight(int value) {
            return put("logBtnHeight", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("logBtnTextColor", value);
        }

        public Builder setLogBtnImgPath(String value) {
            return put("logBtnImgPath", value);
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> value) {
            return put("privacyNameAndUrlBeanList", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return put("uncheckedImgPath", value);
        }

        public Builder setCheckedImgPath(String value) {
            return put("checkedImgPath", value);
        }

        public Builder setSloganTextSize(int value) {
            return put("sloganTextSize", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("sloganTextColor", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("sloganOffsetY", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("logBtnOffsetY", value);
        }

        public Builder setPrivacyCheckboxSize(int value) {
            return put("privacyCheckboxSize", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return put("privacyTextSize", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("privacyState", value);
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            return put("privacyWithBookTitleMark", value);
        }

        public Builder setPrivacyMarginL(int value) {
            return put("privacyMarginL", value);
        }

        public Builder setPrivacyMarginR(int value) {
            return put("privacyMarginR", value);
        }

        public Builder setPrivacyTextBold(boolean value) {
            return put("privacyTextBold", value);
        }

        public Builder enablePrivacyCheckDialog(boolean value) {
            return put("privacyCheckDialogEnabled", value);
        }

        public Builder setIsPrivacyViewDarkMode(boolean value) {
            return put("isPrivacyViewDarkMode", value);
        }

        public Builder setPrivacyNavColor(int value) {
            return put("privacyNavColor", value);
        }

        public Builder setPrivacyNavTitleTextColor(int value) {
            return put("privacyNavTitleTextColor", value);
        }

        public Builder setPrivacyStatusBarColorWithNav(boolean value) {
            return put("privacyStatusBarColorWithNav", value);
        }

        public Builder setPrivacyTopOffsetY(int value) {
            return put("privacyTopOffsetY", value);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            put("privacyBaseColor", baseColor);
            return put("privacyLinkColor", linkColor);
        }

        public Builder setPrivacyText(String beforeText, String afterText) {
            put("privacyTextBefore", beforeText);
            return put("privacyTextAfter", afterText);
        }

        public Builder setLoginActionListener(LoginActionCallback callback) {
            mLoginActionCallback = callback;
            return this;
        }

        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            mCustomViews.add(new CustomView(view, finishOnClick, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
