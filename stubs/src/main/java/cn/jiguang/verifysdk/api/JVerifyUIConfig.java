// Stand-in for JVerification's JVerifyUIConfig (cn.jiguang.verifysdk, one-key login service, not served here): the look of an auth page that is never shown here.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

public class JVerifyUIConfig {

    /** The auth page is not shown here, so its settings are taken and go unused. */
    public static class Builder {
        public Builder setNumberSize(int size) { return this; }

        public Builder setPrivacyState(boolean checked) { return this; }

        public Builder setNavHidden(boolean hidden) { return this; }

        public Builder setPrivacyTextSize(int size) { return this; }

        public Builder setPrivacyCheckboxInCenter(boolean inCenter) { return this; }

        public Builder setStatusBarTransparent(boolean transparent) { return this; }

        public Builder setLogBtnHeight(int height) { return this; }

        public Builder setLogBtnWidth(int width) { return this; }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) { return this; }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) { return this; }

        public Builder setUncheckedImgPath(String path) { return this; }

        public Builder setCheckedImgPath(String path) { return this; }

        public Builder setPrivacyText(String before, String after) { return this; }

        public Builder setPrivacyOffsetX(int offsetX) { return this; }

        public Builder setPrivacyTopOffsetY(int offsetY) { return this; }

        public Builder setPrivacyCheckboxHidden(boolean hidden) { return this; }

        public Builder setPrivacyCheckboxSize(int size) { return this; }

        public Builder enableHintToast(boolean enable, Toast toast) { return this; }

        public Builder addCustomView(View view, boolean finish, JVerifyUIClickCallback callback) { return this; }

        public JVerifyUIConfig build() { return new JVerifyUIConfig(); }
    }
}
