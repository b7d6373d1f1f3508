package cn.com.eldaria.hotbit.model;

/**
 * Reply of the password and captcha calls, read for code (1100 = success) and msg.
 */
public class VerifyResultEntity extends CodeEntity {
}
