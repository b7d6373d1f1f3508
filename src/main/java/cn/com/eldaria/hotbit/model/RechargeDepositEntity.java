/*
 * Extends CodeEntity, so code and msg are read with their alternate key names, and the class adds
 * the deposit payload under either "content" or "Content".
 */
package cn.com.eldaria.hotbit.model;

import cn.com.eldaria.hotbit.android.bean.VaddrDepositBean;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/vaddr/deposit: code 1100 carries the deposit address and its chain in content.
 */
public class RechargeDepositEntity extends CodeEntity {
    @SerializedName(value = "content", alternate = "Content")
    private VaddrDepositBean content;

    public VaddrDepositBean getContent() {
        return content;
    }
}
