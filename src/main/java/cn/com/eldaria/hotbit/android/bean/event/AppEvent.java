/*
 * Event object holding one integer type code, fixed at construction with no setter.
 */
package cn.com.eldaria.hotbit.android.bean.event;

//APP间一些事件
public class AppEvent {

    private int type;
    public AppEvent(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
