/*
 * Holds runtime configuration: two ChinaIpBean endpoint sets, an h5_support list, a log URL, a
 * maintenance flag, two website strings and a map of maintenance notes keyed by string.
 * getCurrentIp picks one of the two endpoint sets by MarketUtils.isGlobalVersion(), so code that
 * needs the active host lists goes through it rather than the raw getters. getMaintenance_note
 * never returns null, which lets callers iterate or look up notes without checking. The nested
 * ChinaIpBean carries its own is_maintenance flag next to the top-level one, and the two are set
 * separately.
 */
package cn.com.eldaria.hotbit.android.bean;

import cn.com.eldaria.hotbit.asset.summary.MarketUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicBean {

    private ChinaIpBean china_ip;
    private ChinaIpBean global_ip;
    private List<String> h5_support;
    private String log_url;
    /**
     * Separate from ChinaIpBean.is_maintenance; reading one says nothing about the other.
     */
    private boolean is_maintenance;
    private String website_china;
    private String website_global;
    /**
     * Null until set; see getMaintenance_note for how a null map is presented to callers.
     */
    private Map<String, SysConfigBean.MaintenanceConfig.Message> maintenance_note;

    public ChinaIpBean getChina_ip() {
        return china_ip;
    }

    /**
     * Returns global_ip when isGlobalVersion() is true and china_ip otherwise; the chosen set may
     * be null, and there is no fallback to the other one.
     */
    public ChinaIpBean getCurrentIp() {
        if (MarketUtils.isGlobalVersion())
            return global_ip;
        return china_ip;
    }

    public ChinaIpBean getGlobal_ip() {
        return global_ip;
    }

    public List<String> getH5_support() {
        return h5_support;
    }

    public String getLog_url() {
        return log_url;
    }

    public Map<String, SysConfigBean.MaintenanceConfig.Message> getMaintenance_note() {
        // With no notes set, each call returns a fresh empty HashMap, and anything put into that
        // map is lost because the field stays null.
        return maintenance_note == null ? new HashMap<>(0) : maintenance_note;
    }

    public String getWebsite_china() {
        return website_china;
    }

    public String getWebsite_global() {
        return website_global;
    }

    public boolean isIs_maintenance() {
        return is_maintenance;
    }

    public void setChina_ip(ChinaIpBean china_ip) {
        this.china_ip = china_ip;
    }

    public void setGlobal_ip(ChinaIpBean global_ip) {
        this.global_ip = global_ip;
    }

    public void setIs_maintenance(boolean is_maintenance) {
        this.is_maintenance = is_maintenance;
    }

    public void setMaintenance_note(Map<String, SysConfigBean.MaintenanceConfig.Message> maintenance_note) {
        this.maintenance_note = maintenance_note;
    }

    public void setWebsite_china(String website_china) {
        this.website_china = website_china;
    }

    public void setWebsite_global(String website_global) {
        this.website_global = website_global;
    }

    /**
     * One endpoint set: single URLs and a referer as strings plus several lists of http and ws
     * addresses. Each list getter returns the stored list as is, which may be null.
     */
    public static class ChinaIpBean {
        private String http_download_app;
        private String http_helper;
        private List<String> http_main_array;
        private String http_resource;
        private String referer;
        private boolean is_maintenance;
        private List<String> ws_contract_array;
        private List<String> ws_etf_array;
        private List<String> ws_main_array;

        public String getHttp_download_app() {
            return http_download_app;
        }

        public String getHttp_helper() {
            return http_helper;
        }

        public List<String> getHttp_main_array() {
            return http_main_array;
        }

        public String getHttp_resource() {
            return http_resource;
        }

        public String getReferer() {
            return referer;
        }

        public List<String> getWs_contract_array() {
            return ws_contract_array;
        }

        public List<String> getWs_etf_array() {
            return ws_etf_array;
        }

        public List<String> getWs_main_array() {
            return ws_main_array;
        }

        public boolean isIs_maintenance() {
            return is_maintenance;
        }

        public void setHttp_download_app(String http_download_app) {
            this.http_download_app = http_download_app;
        }

        public void setHttp_helper(String http_helper) {
            this.http_helper = http_helper;
        }

        public void setHttp_main_array(List<String> http_main_array) {
            this.http_main_array = http_main_array;
        }

        public void setHttp_resource(String http_resource) {
            this.http_resource = http_resource;
        }

        public void setIs_maintenance(boolean is_maintenance) {
            this.is_maintenance = is_maintenance;
        }

        public void setReferer(String referer) {
            this.referer = referer;
        }

        public void setWs_contract_array(List<String> ws_contract_array) {
            this.ws_contract_array = ws_contract_array;
        }

        public void setWs_main_array(List<String> ws_main_array) {
            this.ws_main_array = ws_main_array;
        }
    }
}
