/*
 * Holds no fields, so only the type of an instance carries meaning.
 */
package cn.com.eldaria.hotbit.android.bean.contractevent;

public class CPositionUIEvent {


    public CPositionUIEvent(){
    }
}
