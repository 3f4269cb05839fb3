package com.cynebex.ic3.mobile.model;

/**
 * Each constant carries its exact wire string. toString returns that string, not the constant
 * name.
 */
public enum LXPacInternal$LXReason {
   REASONFILTERRESET("filterReset"), REASONPURIFIERRESET("purifierReset"),
   REASONPUREAIRRESET("pureAirReset"), REASONPACIDENTIFIED("pacIdentified"),
   REASONNONE("none"), REASONERROR("error");
   
   protected String strValue;
   
   private LXPacInternal$LXReason(String str) {
      this.strValue = str;
   }
   
   /**
    * The match is exact and case-sensitive. Null or unknown input returns null, never REASONERROR.
    */
   public static LXPacInternal$LXReason fromString(String str) {
      if(str != null) {
         LXPacInternal$LXReason[] reasons;
         int count = (reasons = values()).length;
         
         for(int i = 0; i < count; ++i) {
            LXPacInternal$LXReason reason = reasons[i];
            if(str.equals(reason.strValue)) {
               return reason;
            }
         }
      }
      
      return null;
   }
   
   public static String getString(LXPacInternal$LXReason reason) {
      return reason != null?reason.strValue:null;
   }
   
   public String toString() {
      return this.strValue;
   }
}
