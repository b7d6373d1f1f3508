/*
 * Declares an empty type with no fields or methods of its own.
 */
package cn.com.eldaria.hotbit.android.bean.invite;

public class InvitationRecord {
}
