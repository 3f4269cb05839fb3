package com.daltatix.commoncode.java.region;

/**
 * One state or province entry of StateRegistry: its id (the list index), full name and
 * abbreviation.
 */
public class StateCode
{
    private int id;
    private String name;
    private String code;

    public StateCode(int id, String name, String code)
    {
        this.id = id;
        this.name = name;
        this.code = code;
    }

    public String getName()
    {
        return this.name;
    }
}
