package com.daltatix.commoncode.java.help;

/**
 * Empty placeholder class.
 */
public class Placeholder {

}
