package com.evvazo.evvazo.bean.message;

/**
 * 表情面板的一项：id 为 0 的是删除键，其余按 unicode 码点显示
 */
public class EmojiBean {

    private int id;
    /** unicode 码点 */
    private int unicodeInt;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 码点对应的文字，可直接 append 到输入框或 setText
     */
    public String getUnicodeInt() {
        return new String(Character.toChars(unicodeInt));
    }

    public void setUnicodeInt(int unicodeInt) {
        this.unicodeInt = unicodeInt;
    }
}
