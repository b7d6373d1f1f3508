/*
 * Holds one item's action URL, icon address and name as string maps, plus an integer type.
 */
package cn.com.eldaria.hotbit.android.bean.home;

import java.util.HashMap;
import java.util.Map;

public class MoreItem {

    private Map<String, String> actUrl;
    private Map<String, String> iconAddr;
    private Map<String, String> name;
    private int type;

    /**
     * A null map is replaced by a new empty map on each call, so callers can look up keys without
     * a null check; entries put into that empty map are not kept. The icon and name getters follow
     * the same rule.
     */
    public Map<String, String> getActUrl() {
        return actUrl == null ? new HashMap<>(0) : actUrl;
    }

    public Map<String, String> getIconAddr() {
        return iconAddr == null ? new HashMap<>(0) : iconAddr;
    }

    public Map<String, String> getName() {
        return name == null ? new HashMap<>(0) : name;
    }

    public int getType() {
        return type;
    }

    public void setActUrl(Map<String, String> actUrl) {
        this.actUrl = actUrl;
    }

    public void setIconAddr(Map<String, String> iconAddr) {
        this.iconAddr = iconAddr;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
