/*
 * Declares an account type that has no fields, methods or behaviour.
 */
package cn.com.eldaria.hotbit.android.bean.account;

public class AccountBean {
}
