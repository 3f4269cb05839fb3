package com.cynebex.ic3.mobile.model;

/**
 * Wire strings contain spaces, as in "heat and cool", so they differ from the constant names and
 * only fromString maps them back.
 */
public enum LXPeriod$LXSystemMode {
   SYSTEMMODEOFF("off"), SYSTEMMODEHEAT("heat"), SYSTEMMODECOOL("cool"),
   SYSTEMMODEHEATANDCOOL("heat and cool"), SYSTEMMODEEMERGENCYHEAT("emergency heat"),
   SYSTEMMODERSVD5("rsvd5"), SYSTEMMODERSVD6("rsvd6"), SYSTEMMODERSVD7("rsvd7"),
   SYSTEMMODEERROR("error");
   
   protected String strValue;
   
   private LXPeriod$LXSystemMode(String str) {
      this.strValue = str;
   }
   
   /**
    * The match is exact and case-sensitive. "Heat" or null returns null, not SYSTEMMODEERROR.
    */
   public static LXPeriod$LXSystemMode fromString(String str) {
      if(str != null) {
         LXPeriod$LXSystemMode[] modes;
         int count = (modes = values()).length;
         
         for(int i = 0; i < count; ++i) {
            LXPeriod$LXSystemMode mode = modes[i];
            if(str.equals(mode.strValue)) {
               return mode;
            }
         }
      }
      
      return null;
   }
   
   public static String getString(LXPeriod$LXSystemMode mode) {
      return mode != null?mode.strValue:null;
   }
   
   public String toString() {
      return this.strValue;
   }
}
