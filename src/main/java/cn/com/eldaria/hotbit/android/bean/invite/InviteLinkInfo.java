/*
 * Holds the current invite link count and its maximum, the same pair that InvitationInfo carries
 * alongside its other summary fields.
 */
package cn.com.eldaria.hotbit.android.bean.invite;

public class InviteLinkInfo {
    private int link_count;
    private int max_link_count;

    public int getLink_count() {
        return link_count;
    }

    public int getMax_link_count() {
        return max_link_count;
    }

    public void setLink_count(int link_count) {
        this.link_count = link_count;
    }

    public void setMax_link_count(int max_link_count) {
        this.max_link_count = max_link_count;
    }

}
