/*
 * Empty class with no state; only its type carries meaning.
 */
package cn.com.eldaria.hotbit.android.bean.event;

public class MarketsUpdateEvent {
}
