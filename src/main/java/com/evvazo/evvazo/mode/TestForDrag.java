/*
 * Holds a name and an age for one demo row. Until set, age is 0 and the name is null.
 */
package com.evvazo.evvazo.mode;

/**
 * demo 列表的一项
 */
public class TestForDrag {

    private String userName;
    private int age;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
