package com.fendarel.severalmedia.bean;

/**
 * One feedback category of FeedBackActivity: a name and a state number (the callers pass 0).
 */
public class FunctionBean {

    private String name;
    private int state;

    public FunctionBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
