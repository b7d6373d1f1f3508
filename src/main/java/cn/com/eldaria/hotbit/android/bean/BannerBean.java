/*
 * Carries one banner entry: display, id, number, rotate, terminal and type as ints, and href, img,
 * imgAddr, title1 and title2 as text, each with a plain getter and setter. It implements
 * Serializable, so a whole instance can be written and read back with Java serialization. Gson
 * fills imgAddr from the key "img_addr", while every other field uses its own name as the key.
 */
package cn.com.eldaria.hotbit.android.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerBean implements Serializable {

    private int display;
    private String href;
    private int id;
    private String img;
    /**
     * This annotation is the only link between the camelCase field and the snake_case key;
     * changing its value would leave imgAddr null after parsing.
     */
    @SerializedName("img_addr")
    private String imgAddr;
    private int number;
    private int rotate;
    private int terminal;
    private String title1;
    private String title2;
    private int type;


    public void setDisplay(int display) {
        this.display = display;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgAddr(String imgAddr) {
        this.imgAddr = imgAddr;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The int getters return 0 for any field that was never set.
     */
    public int getDisplay() {
        return display;
    }

    public String getHref() {
        return href;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgAddr() {
        return imgAddr;
    }

    public int getNumber() {
        return number;
    }

    public int getRotate() {
        return rotate;
    }

    public int getTerminal() {
        return terminal;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public int getType() {
        return type;
    }
}
