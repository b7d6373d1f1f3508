/*
 * Scans a code by putting the zxing library's CaptureFragment into the container and acting on its
 * decode callback. init reads the launch extras, builds the callback, gives the fragment a custom
 * camera layout and commits it. A nonempty result opens AddAddressActivity when EXTRA_TYPE is 1,
 * and otherwise returns it to the caller under "scanAddress" with RESULT_OK. A failed decode
 * returns a bundle under a custom result code; every handled outcome finishes the activity.
 */
package cn.com.eldaria.hotbit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import cn.com.eldaria.hotbit.R;
import cn.com.eldaria.hotbit.base.BaseActivity;
import cn.com.eldaria.hotbit.util2.ToastUtil;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanCodeActivity extends BaseActivity {


    /**
     * Value 1 sends the scan to the address-adding screen; any other value returns it to the
     * caller.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SYMBOL = "symbol";
    /**
     * Passed to AddAddressActivity with the symbol, and used only when type is 1.
     */
    public static final String EXTRA_TYPE1_POSITION = "type1Position";

    @Override
    protected void init() {

        Intent i = getIntent();
        int type = i.getIntExtra(EXTRA_TYPE, 0);
        String symbol = i.getStringExtra(EXTRA_SYMBOL);
        int type1Position = i.getIntExtra(EXTRA_TYPE1_POSITION, 0);
        // If building or committing the fragment throws, a camera-permission toast is shown and no
        // scanner is added.
        try {
            CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap bitmap, String result) {

                    // An empty result is ignored and the activity stays open.
                    if (!TextUtils.isEmpty(result)) {
                        Log.e("loge", "扫码成功：" + result);
                        if (type == 1) {
                            AddAddressActivity.Companion.start(ScanCodeActivity.this, symbol, 1, type1Position, result);
                            finish();
                        } else {
                            // Reuses the launching intent, so the caller gets its own extras back
                            // along with scanAddress.
                            Intent intent = getIntent();
                            intent.putExtra("scanAddress", result);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }
                }

                @Override
                public void onAnalyzeFailed() {
                    Log.e("loge", "扫码失败：");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("result_type", 2);
                    bundle.putString("result_string", "扫描失败");
                    intent.putExtras(bundle);
                    // The failure uses a fixed result code, not RESULT_OK or RESULT_CANCELED, with
                    // result_type 2 in the bundle.
                    setResult(16385, intent);
                    finish();

                }
            };
            CaptureFragment captureFragment = new CaptureFragment();
            // Gives the capture fragment the app's own camera layout in place of the library's
            // default.
            CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera); // 设置布局
            captureFragment.setAnalyzeCallback(analyzeCallback);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fl_my_container, captureFragment).commit();
        } catch (Exception e) {
            ToastUtil.showToast(ScanCodeActivity.this, "请修改相机权限");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_code;
    }

    /**
     * Bound to the back icon; it behaves like the system back button.
     */
    @OnClick(R.id.iv_back)
    public void onClck(View v) {
        onBackPressed();
    }
}
