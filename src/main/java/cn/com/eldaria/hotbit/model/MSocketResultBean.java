/*
 * Carries an error text, an int status and a success flag, and declares no constructors or
 * accessors.
 */
package cn.com.eldaria.hotbit.model;

public class MSocketResultBean {

    private String error;
    private int status;
    private boolean success;
}
