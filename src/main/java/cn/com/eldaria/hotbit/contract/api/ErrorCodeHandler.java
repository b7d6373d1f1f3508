/*
 * Shows a toast for an error code, taking a localized message from the ErrorCode.json asset, which
 * is parsed once into a map of language to a map of code to message. Every public method except
 * showRawError routes through showError. That method tries the current language, falls back to
 * en-US, and falls back last to the raw message.
 */
package cn.com.eldaria.hotbit.contract.api;

import android.text.TextUtils;

import cn.com.eldaria.hotbit.util.AppPrefs;
import cn.com.eldaria.hotbit.util.FileIo;
import cn.com.eldaria.hotbit.util.ToastUtils;

import com.google.gson.Gson;

import java.util.Map;

public class ErrorCodeHandler {

    Map<String, Map<String, String>> errorCodes;

    ErrorCodeHandler() {
        String content = FileIo.readAssetFile("ErrorCode.json");
        // With the raw Map.class, Gson builds nested maps whose generic types go unchecked. If
        // this yields null, showError only toasts the raw message.
        errorCodes = new Gson().fromJson(content, Map.class);
    }

    private void showError(int code, String prefix, String rawMessage) {
        if (errorCodes == null) {
            if (!TextUtils.isEmpty(rawMessage))
                ToastUtils.showText(rawMessage);
            return;
        }
        Map<String, String> langCodes = errorCodes.get(AppPrefs.getLanguage());
        if (langCodes == null || langCodes.isEmpty()) {
            langCodes = errorCodes.get("en-US");
        }

        // When neither the current language nor en-US has entries, nothing is shown, not even
        // rawMessage.
        if (langCodes == null) return;

        // With prefix "t" and code 1001, the lookup tries "t1001", then "1001", then rawMessage if
        // it is non-empty.
        String msg = langCodes.get(prefix + code);
        if (TextUtils.isEmpty(msg)) {
            msg = langCodes.get(String.valueOf(code));
            if (TextUtils.isEmpty(msg)) {
                if (!TextUtils.isEmpty(rawMessage))
                    ToastUtils.showText(rawMessage);
                return;
            }
        }
        ToastUtils.showText(msg);
    }

    public void showErrorCode(int code) {
        showError(code, "", "");
    }

    public void showErrorMessage(int code, String rawMessage) {
        showError(code, "", rawMessage);
    }

    public void showTypedError(int code, String prefix, String rawMessage) {
        showError(code, prefix, rawMessage);
    }

    public void showRawError(int code, String rawMessage) {
        // Skips the lookup and shows the code and message as JSON-shaped text.
        String msg = "{\"code\":" + code + ",\"message\":\"" + rawMessage + "\"}";
        ToastUtils.showText(msg);
    }

}
