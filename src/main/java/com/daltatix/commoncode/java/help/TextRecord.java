package com.daltatix.commoncode.java.help;

/**
 * TextRecord represents one row with up to six columns. To add information to a column, use
 * the setter matching the column number, like setFirst() to set the text in the first column,
 * setSecond() to set the text in the second column, setThird() for the text in the third
 * column, etc.
 */
public class TextRecord {
    /**
     * Columns that are never set stay null. Each setter stores the value as given.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;

    public void setFirst(String first) { this.first = first; }
    public void setSecond(String second) { this.second = second; }
    public void setThird(String third) { this.third = third; }
    public void setFourth(String fourth) { this.fourth = fourth; }
    public void setFifth(String fifth) { this.fifth = fifth; }
    public void setSixth(String sixth) { this.sixth = sixth; }
}
