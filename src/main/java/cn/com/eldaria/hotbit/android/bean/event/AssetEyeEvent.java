/*
 * Carries one boolean flag set in the constructor and read back through isHideAssets; nothing
 * changes it afterwards.
 */
package cn.com.eldaria.hotbit.android.bean.event;

public class AssetEyeEvent {
    private boolean isHideAssets;
    public AssetEyeEvent(boolean isHideAssets){
        this.isHideAssets = isHideAssets;
    }

    public boolean isHideAssets() {
        return isHideAssets;
    }
}
