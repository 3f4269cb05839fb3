package com.cynebex.ic3.mobile.model;

/**
 * Wire strings such as "sensor-based" are not valid constant names, so parsing must go through
 * fromString rather than valueOf.
 */
public enum LXPacInternal$LXReminderType {
   REMINDERTYPECALENDARTIME("calendartime"), REMINDERTYPERUNTIME("runtime"),
   REMINDERTYPESENSORBASED("sensor-based"), REMINDERTYPEDISABLED("disabled"),
   REMINDERTYPEERROR("error");
   
   protected String strValue;
   
   private LXPacInternal$LXReminderType(String str) {
      this.strValue = str;
   }
   
   /**
    * The match is exact and case-sensitive. Null or unknown input gives null, not
    * REMINDERTYPEERROR.
    */
   public static LXPacInternal$LXReminderType fromString(String str) {
      if(str != null) {
         LXPacInternal$LXReminderType[] types;
         int count = (types = values()).length;
         
         for(int i = 0; i < count; ++i) {
            LXPacInternal$LXReminderType type = types[i];
            if(str.equals(type.strValue)) {
               return type;
            }
         }
      }
      
      return null;
   }
   
   public static String getString(LXPacInternal$LXReminderType type) {
      return type != null?type.strValue:null;
   }
   
   public String toString() {
      return this.strValue;
   }
}
