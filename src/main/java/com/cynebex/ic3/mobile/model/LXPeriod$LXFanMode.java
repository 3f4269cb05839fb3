package com.cynebex.ic3.mobile.model;

/**
 * toString gives the wire string, so "autoCirculate" must match its case exactly. The constant
 * name is never sent.
 */
public enum LXPeriod$LXFanMode {
   FANMODERSVD0("rsvd0"), FANMODEAUTO("auto"), FANMODECIRCULATE("circulate"),
   FANMODEON("on"), FANMODEAUTOCIRCULATE("autoCirculate"), FANMODEERROR("error");
   
   protected String strValue;
   
   private LXPeriod$LXFanMode(String str) {
      this.strValue = str;
   }
   
   /**
    * Null or unknown input returns null, not FANMODEERROR.
    */
   public static LXPeriod$LXFanMode fromString(String str) {
      if(str != null) {
         LXPeriod$LXFanMode[] modes;
         int count = (modes = values()).length;
         
         for(int i = 0; i < count; ++i) {
            LXPeriod$LXFanMode mode = modes[i];
            if(str.equals(mode.strValue)) {
               return mode;
            }
         }
      }
      
      return null;
   }
   
   public static String getString(LXPeriod$LXFanMode mode) {
      return mode != null?mode.strValue:null;
   }
   
   public String toString() {
      return this.strValue;
   }
}
