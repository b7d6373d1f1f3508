/*
 * Unlike the CodeEntity-based replies, this class reads only the capitalised "Code" and "Content"
 * keys. A reply with lower-case keys leaves code at 0 and content null.
 */
package cn.com.eldaria.hotbit.model;

import java.util.List;

import cn.com.eldaria.hotbit.android.bean.BannerBean;

/**
 * Reply of public/banners: code 1100 carries the banner list in content.
 */
public class RotateImageListEntity {
    @com.google.gson.annotations.SerializedName("Code")
    private int code;
    @com.google.gson.annotations.SerializedName("Content")
    private List<BannerBean> content;

    public int getCode() {
        return code;
    }

    public List<BannerBean> getContent() {
        return content;
    }
}
