package com.cynebex.ic3.mobile.model;

/**
 * Each constant maps to a lowercase wire string that toString returns, and fromString needs that
 * exact text.
 */
public enum LXPeriod$LXHumidityMode {
   HUMIDITYMODEOFF("off"), HUMIDITYMODEHUMIDIFY("humidify"), HUMIDITYMODEDEHUMIDIFY("dehumidify"),
   HUMIDITYMODEBOTH("both"), HUMIDITYMODEERROR("error");
   
   protected String strValue;
   
   private LXPeriod$LXHumidityMode(String str) {
      this.strValue = str;
   }
   
   /**
    * Null or unmatched input yields null rather than HUMIDITYMODEERROR, so callers must handle
    * null.
    */
   public static LXPeriod$LXHumidityMode fromString(String str) {
      if(str != null) {
         LXPeriod$LXHumidityMode[] modes;
         int count = (modes = values()).length;
         
         for(int i = 0; i < count; ++i) {
            LXPeriod$LXHumidityMode mode = modes[i];
            if(str.equals(mode.strValue)) {
               return mode;
            }
         }
      }
      
      return null;
   }
   
   public static String getString(LXPeriod$LXHumidityMode mode) {
      return mode != null?mode.strValue:null;
   }
   
   public String toString() {
      return this.strValue;
   }
}
