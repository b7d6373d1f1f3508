/*
 * Describes one game entry read from JSON, with its image, language, name, short description and a
 * JSON "type" value, plus a display type, label and open flag. The getType/setType pair reads and
 * writes showType, not the JSON type, which is reached through getGameType/setGameType.
 */
package cn.com.eldaria.hotbit.android.bean.game;

import com.google.gson.annotations.SerializedName;

public class GameDetail {

    private long client_id;
    /**
     * The JSON key "type" lands here, not in showType.
     */
    @SerializedName("type")
    private int gameType;
    private int id;

    private String img;
    private String lang;
    private String name;
    private int rotate;
    private String short_desc;

    /**
     * Display type, separate from gameType; getType and setType work on this field, so the two
     * type accessor pairs never touch the same value.
     */
    private int showType;

    private String typeName;

    private boolean isOpen;

    public long getClient_id() {
        return client_id;
    }

    public int getGameType() {
        return gameType;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public int getRotate() {
        return rotate;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public int getType() {
        return showType;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setClient_id(long client_id) {
        this.client_id = client_id;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public void setType(int type) {
        this.showType = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Builds an entry that carries only a display type and label; every other field keeps its
     * default of null, 0 or false.
     */
    public GameDetail(int type, String typeName) {
        this.showType = type;
        this.typeName = typeName;
    }
    public GameDetail() {
    }
}
