/*
 * Maintenance flag plus an optional title. The one-argument constructor leaves title null, and
 * getTitle returns it unchanged, unlike Maintenance2Event, which substitutes an empty string.
 */
package cn.com.eldaria.hotbit.android.bean.event;

public class MaintenanceEvent {
    private boolean isMaintenance;
    private String title;

    public String getTitle() {
        return title;
    }

    public boolean isMaintenance() {
        return isMaintenance;
    }

    public MaintenanceEvent(boolean isMaintenance){
        this.isMaintenance = isMaintenance;
    }
    public MaintenanceEvent(boolean isMaintenance, String title) {
        this.isMaintenance = isMaintenance;
        this.title = title;
    }
}
