/*
 * Enumerates 112 help text identifiers numbered 3001 through 3112 without gaps, each constant
 * passing its own number to the constructor as a private id.
 */
package com.daltatix.commoncode.java.help;

/**
 * This enumeration holds the help text ids.
 */
public enum HelpTextId {
         /**
          * Each constant's name suffix is the same number it passes as its id, and the list runs
          * in ascending order.
          */
         HELP_TXT_ID_3001( 3001 )  ,
         HELP_TXT_ID_3002( 3002 )  ,
         HELP_TXT_ID_3003( 3003 )  ,
         HELP_TXT_ID_3004( 3004 )  ,
         HELP_TXT_ID_3005( 3005 )  ,
         HELP_TXT_ID_3006( 3006 )  ,
         HELP_TXT_ID_3007( 3007 )  ,
         HELP_TXT_ID_3008( 3008 )  ,
         HELP_TXT_ID_3009( 3009 )  ,
         HELP_TXT_ID_3010( 3010 )  ,
         HELP_TXT_ID_3011( 3011 )  ,
         HELP_TXT_ID_3012( 3012 )  ,
         HELP_TXT_ID_3013( 3013 )  ,
         HELP_TXT_ID_3014( 3014 )  ,
         HELP_TXT_ID_3015( 3015 )  ,
         HELP_TXT_ID_3016( 3016 )  ,
         HELP_TXT_ID_3017( 3017 )  ,
         HELP_TXT_ID_3018( 3018 )  ,
         HELP_TXT_ID_3019( 3019 )  ,
         HELP_TXT_ID_3020( 3020 )  ,
         HELP_TXT_ID_3021( 3021 )  ,
         HELP_TXT_ID_3022( 3022 )  ,
         HELP_TXT_ID_3023( 3023 )  ,
         HELP_TXT_ID_3024( 3024 )  ,
         HELP_TXT_ID_3025( 3025 )  ,
         HELP_TXT_ID_3026( 3026 )  ,
         HELP_TXT_ID_3027( 3027 )  ,
         HELP_TXT_ID_3028( 3028 )  ,
         HELP_TXT_ID_3029( 3029 )  ,
         HELP_TXT_ID_3030( 3030 )  ,
         HELP_TXT_ID_3031( 3031 )  ,
         HELP_TXT_ID_3032( 3032 )  ,
         HELP_TXT_ID_3033( 3033 )  ,
         HELP_TXT_ID_3034( 3034 )  ,
         HELP_TXT_ID_3035( 3035 )  ,
         HELP_TXT_ID_3036( 3036 )  ,
         HELP_TXT_ID_3037( 3037 )  ,
         HELP_TXT_ID_3038( 3038 )  ,
         HELP_TXT_ID_3039( 3039 )  ,
         HELP_TXT_ID_3040( 3040 )  ,
         HELP_TXT_ID_3041( 3041 )  ,
         HELP_TXT_ID_3042( 3042 )  ,
         HELP_TXT_ID_3043( 3043 )  ,
         HELP_TXT_ID_3044( 3044 )  ,
         HELP_TXT_ID_3045( 3045 )  ,
         HELP_TXT_ID_3046( 3046 )  ,
         HELP_TXT_ID_3047( 3047 )  ,
         HELP_TXT_ID_3048( 3048 )  ,
         HELP_TXT_ID_3049( 3049 )  ,
         /**
          * Inserting a constant in the middle shifts the ordinal of every later constant even
          * though their ids stay the same, which matters to any code that relies on ordinals.
          */
         HELP_TXT_ID_3050( 3050 )  ,
         HELP_TXT_ID_3051( 3051 )  ,
         HELP_TXT_ID_3052( 3052 )  ,
         HELP_TXT_ID_3053( 3053 )  ,
         HELP_TXT_ID_3054( 3054 )  ,
         HELP_TXT_ID_3055( 3055 )  ,
         HELP_TXT_ID_3056( 3056 )  ,
         HELP_TXT_ID_3057( 3057 )  ,
         HELP_TXT_ID_3058( 3058 )  ,
         HELP_TXT_ID_3059( 3059 )  ,
         HELP_TXT_ID_3060( 3060 )  ,
         HELP_TXT_ID_3061( 3061 )  ,
         HELP_TXT_ID_3062( 3062 )  ,
         HELP_TXT_ID_3063( 3063 )  ,
         HELP_TXT_ID_3064( 3064 )  ,
         HELP_TXT_ID_3065( 3065 )  ,
         HELP_TXT_ID_3066( 3066 )  ,
         HELP_TXT_ID_3067( 3067 )  ,
         HELP_TXT_ID_3068( 3068 )  ,
         HELP_TXT_ID_3069( 3069 )  ,
         HELP_TXT_ID_3070( 3070 )  ,
         HELP_TXT_ID_3071( 3071 )  ,
         HELP_TXT_ID_3072( 3072 )  ,
         HELP_TXT_ID_3073( 3073 )  ,
         HELP_TXT_ID_3074( 3074 )  ,
         HELP_TXT_ID_3075( 3075 )  ,
         HELP_TXT_ID_3076( 3076 )  ,
         HELP_TXT_ID_3077( 3077 )  ,
         HELP_TXT_ID_3078( 3078 )  ,
         HELP_TXT_ID_3079( 3079 )  ,
         HELP_TXT_ID_3080( 3080 )  ,
         HELP_TXT_ID_3081( 3081 )  ,
         HELP_TXT_ID_3082( 3082 )  ,
         HELP_TXT_ID_3083( 3083 )  ,
         HELP_TXT_ID_3084( 3084 )  ,
         HELP_TXT_ID_3085( 3085 )  ,
         HELP_TXT_ID_3086( 3086 )  ,
         HELP_TXT_ID_3087( 3087 )  ,
         HELP_TXT_ID_3088( 3088 )  ,
         HELP_TXT_ID_3089( 3089 )  ,
         HELP_TXT_ID_3090( 3090 )  ,
         HELP_TXT_ID_3091( 3091 )  ,
         HELP_TXT_ID_3092( 3092 )  ,
         HELP_TXT_ID_3093( 3093 )  ,
         HELP_TXT_ID_3094( 3094 )  ,
         HELP_TXT_ID_3095( 3095 )  ,
         HELP_TXT_ID_3096( 3096 )  ,
         HELP_TXT_ID_3097( 3097 )  ,
         HELP_TXT_ID_3098( 3098 )  ,
         HELP_TXT_ID_3099( 3099 )  ,
         /**
          * The run stays unbroken past 3100; a new id should keep both the name suffix and the
          * argument equal.
          */
         HELP_TXT_ID_3100( 3100 )  ,
         HELP_TXT_ID_3101( 3101 )  ,
         HELP_TXT_ID_3102( 3102 )  ,
         HELP_TXT_ID_3103( 3103 )  ,
         HELP_TXT_ID_3104( 3104 )  ,
         HELP_TXT_ID_3105( 3105 )  ,
         HELP_TXT_ID_3106( 3106 )  ,
         HELP_TXT_ID_3107( 3107 )  ,
         HELP_TXT_ID_3108( 3108 )  ,
         HELP_TXT_ID_3109( 3109 )  ,
         HELP_TXT_ID_3110( 3110 )  ,
         HELP_TXT_ID_3111( 3111 )  ,
         /**
          * The last constant ends with a comma, which Java accepts before the terminating
          * semicolon.
          */
         HELP_TXT_ID_3112( 3112 )  , 
         /**
          * This semicolon closes the constant list and is required because a field and a
          * constructor follow it.
          */
         ;

    
	/**
	 * Because the constants run in order from 3001, ordinal plus 3001 equals the id for each
	 * constant, for example HELP_TXT_ID_3010 has ordinal 9.
	 */
	private int id;

	/**
	 * Enum constructors are implicitly private, so the ids are fixed once when the enum class
	 * initializes and cannot be created elsewhere.
	 */
	HelpTextId(int id) {
		this.id = id;
	}

}
