/*
 * Holds the two spellings compared during search. Both start as empty strings, so a getter returns
 * null only after a setter has been given null.
 */
package com.evvazo.evvazo.mode;

/**
 * 名称的拼音：简拼（首字母）和全拼，搜索时比较；未设置时为空串
 */
public class CountrySortToken {

    private String simpleSpell = "";
    private String wholeSpell = "";

    public String getSimpleSpell() {
        return simpleSpell;
    }

    public void setSimpleSpell(String simpleSpell) {
        this.simpleSpell = simpleSpell;
    }

    public String getWholeSpell() {
        return wholeSpell;
    }

    public void setWholeSpell(String wholeSpell) {
        this.wholeSpell = wholeSpell;
    }
}
