/*
 * Maps each HelpTextId constant to one fixed French help string, one enum constant per id with
 * names running from 3001 to 3112. Each constant passes its id and a private static String to the
 * private constructor, which stores both, and the two getters return them unchanged. The strings
 * are compile-time constants reached by qualified name, so their values are fixed before any
 * constant is built. No map or lookup method is declared here, so finding the text for a given id
 * means picking the constant directly or scanning values() and comparing getTextId().
 */
package com.daltatix.commoncode.java.help;

/**
 * The Enum HelpTextFr.
 * 
 * Help text in French.
 */
public enum HelpTextFr {
    /** The help txt fr 3001. */
    HELP_TXT_FR_3001(HelpTextId.HELP_TXT_ID_3001, HelpTextFr.HelpTxtFr3001),
    /** The help txt fr 3002. */
    HELP_TXT_FR_3002(HelpTextId.HELP_TXT_ID_3002, HelpTextFr.HelpTxtFr3002),
    /** The help txt fr 3003. */
    HELP_TXT_FR_3003(HelpTextId.HELP_TXT_ID_3003, HelpTextFr.HelpTxtFr3003),
    /** The help txt fr 3004. */
    HELP_TXT_FR_3004(HelpTextId.HELP_TXT_ID_3004, HelpTextFr.HelpTxtFr3004),
    /** The help txt fr 3005. */
    HELP_TXT_FR_3005(HelpTextId.HELP_TXT_ID_3005, HelpTextFr.HelpTxtFr3005),
    /** The help txt fr 3006. */
    HELP_TXT_FR_3006(HelpTextId.HELP_TXT_ID_3006, HelpTextFr.HelpTxtFr3006),
    /** The help txt fr 3007. */
    HELP_TXT_FR_3007(HelpTextId.HELP_TXT_ID_3007, HelpTextFr.HelpTxtFr3007),
    /** The help txt fr 3008. */
    HELP_TXT_FR_3008(HelpTextId.HELP_TXT_ID_3008, HelpTextFr.HelpTxtFr3008),
    /** The help txt fr 3009. */
    HELP_TXT_FR_3009(HelpTextId.HELP_TXT_ID_3009, HelpTextFr.HelpTxtFr3009),
    /** The help txt fr 3010. */
    HELP_TXT_FR_3010(HelpTextId.HELP_TXT_ID_3010, HelpTextFr.HelpTxtFr3010),
    /** The help txt fr 3011. */
    HELP_TXT_FR_3011(HelpTextId.HELP_TXT_ID_3011, HelpTextFr.HelpTxtFr3011),
    /** The help txt fr 3012. */
    HELP_TXT_FR_3012(HelpTextId.HELP_TXT_ID_3012, HelpTextFr.HelpTxtFr3012),
    /** The help txt fr 3013. */
    HELP_TXT_FR_3013(HelpTextId.HELP_TXT_ID_3013, HelpTextFr.HelpTxtFr3013),
    /** The help txt fr 3014. */
    HELP_TXT_FR_3014(HelpTextId.HELP_TXT_ID_3014, HelpTextFr.HelpTxtFr3014),
    /** The help txt fr 3015. */
    HELP_TXT_FR_3015(HelpTextId.HELP_TXT_ID_3015, HelpTextFr.HelpTxtFr3015),
    /** The help txt fr 3016. */
    HELP_TXT_FR_3016(HelpTextId.HELP_TXT_ID_3016, HelpTextFr.HelpTxtFr3016),
    /** The help txt fr 3017. */
    HELP_TXT_FR_3017(HelpTextId.HELP_TXT_ID_3017, HelpTextFr.HelpTxtFr3017),
    /** The help txt fr 3018. */
    HELP_TXT_FR_3018(HelpTextId.HELP_TXT_ID_3018, HelpTextFr.HelpTxtFr3018),
    /** The help txt fr 3019. */
    HELP_TXT_FR_3019(HelpTextId.HELP_TXT_ID_3019, HelpTextFr.HelpTxtFr3019),
    /** The help txt fr 3020. */
    HELP_TXT_FR_3020(HelpTextId.HELP_TXT_ID_3020, HelpTextFr.HelpTxtFr3020),
    /** The help txt fr 3021. */
    HELP_TXT_FR_3021(HelpTextId.HELP_TXT_ID_3021, HelpTextFr.HelpTxtFr3021),
    /** The help txt fr 3022. */
    HELP_TXT_FR_3022(HelpTextId.HELP_TXT_ID_3022, HelpTextFr.HelpTxtFr3022),
    /** The help txt fr 3023. */
    HELP_TXT_FR_3023(HelpTextId.HELP_TXT_ID_3023, HelpTextFr.HelpTxtFr3023),
    /** The help txt fr 3024. */
    HELP_TXT_FR_3024(HelpTextId.HELP_TXT_ID_3024, HelpTextFr.HelpTxtFr3024),
    /** The help txt fr 3025. */
    HELP_TXT_FR_3025(HelpTextId.HELP_TXT_ID_3025, HelpTextFr.HelpTxtFr3025),
    /** The help txt fr 3026. */
    HELP_TXT_FR_3026(HelpTextId.HELP_TXT_ID_3026, HelpTextFr.HelpTxtFr3026),
    /** The help txt fr 3027. */
    HELP_TXT_FR_3027(HelpTextId.HELP_TXT_ID_3027, HelpTextFr.HelpTxtFr3027),
    /** The help txt fr 3028. */
    HELP_TXT_FR_3028(HelpTextId.HELP_TXT_ID_3028, HelpTextFr.HelpTxtFr3028),
    /** The help txt fr 3029. */
    HELP_TXT_FR_3029(HelpTextId.HELP_TXT_ID_3029, HelpTextFr.HelpTxtFr3029),
    /** The help txt fr 3030. */
    HELP_TXT_FR_3030(HelpTextId.HELP_TXT_ID_3030, HelpTextFr.HelpTxtFr3030),
    /** The help txt fr 3031. */
    HELP_TXT_FR_3031(HelpTextId.HELP_TXT_ID_3031, HelpTextFr.HelpTxtFr3031),
    /** The help txt fr 3032. */
    HELP_TXT_FR_3032(HelpTextId.HELP_TXT_ID_3032, HelpTextFr.HelpTxtFr3032),
    /** The help txt fr 3033. */
    HELP_TXT_FR_3033(HelpTextId.HELP_TXT_ID_3033, HelpTextFr.HelpTxtFr3033),
    /** The help txt fr 3034. */
    HELP_TXT_FR_3034(HelpTextId.HELP_TXT_ID_3034, HelpTextFr.HelpTxtFr3034),
    /** The help txt fr 3035. */
    HELP_TXT_FR_3035(HelpTextId.HELP_TXT_ID_3035, HelpTextFr.HelpTxtFr3035),
    /** The help txt fr 3036. */
    HELP_TXT_FR_3036(HelpTextId.HELP_TXT_ID_3036, HelpTextFr.HelpTxtFr3036),
    /** The help txt fr 3037. */
    HELP_TXT_FR_3037(HelpTextId.HELP_TXT_ID_3037, HelpTextFr.HelpTxtFr3037),
    /** The help txt fr 3038. */
    HELP_TXT_FR_3038(HelpTextId.HELP_TXT_ID_3038, HelpTextFr.HelpTxtFr3038),
    /** The help txt fr 3039. */
    HELP_TXT_FR_3039(HelpTextId.HELP_TXT_ID_3039, HelpTextFr.HelpTxtFr3039),
    /** The help txt fr 3040. */
    HELP_TXT_FR_3040(HelpTextId.HELP_TXT_ID_3040, HelpTextFr.HelpTxtFr3040),
    /** The help txt fr 3041. */
    HELP_TXT_FR_3041(HelpTextId.HELP_TXT_ID_3041, HelpTextFr.HelpTxtFr3041),
    /** The help txt fr 3042. */
    HELP_TXT_FR_3042(HelpTextId.HELP_TXT_ID_3042, HelpTextFr.HelpTxtFr3042),
    /** The help txt fr 3043. */
    HELP_TXT_FR_3043(HelpTextId.HELP_TXT_ID_3043, HelpTextFr.HelpTxtFr3043),
    /** The help txt fr 3044. */
    HELP_TXT_FR_3044(HelpTextId.HELP_TXT_ID_3044, HelpTextFr.HelpTxtFr3044),
    /** The help txt fr 3045. */
    HELP_TXT_FR_3045(HelpTextId.HELP_TXT_ID_3045, HelpTextFr.HelpTxtFr3045),
    /** The help txt fr 3046. */
    HELP_TXT_FR_3046(HelpTextId.HELP_TXT_ID_3046, HelpTextFr.HelpTxtFr3046),
    /** The help txt fr 3047. */
    HELP_TXT_FR_3047(HelpTextId.HELP_TXT_ID_3047, HelpTextFr.HelpTxtFr3047),
    /** The help txt fr 3048. */
    HELP_TXT_FR_3048(HelpTextId.HELP_TXT_ID_3048, HelpTextFr.HelpTxtFr3048),
    /** The help txt fr 3049. */
    HELP_TXT_FR_3049(HelpTextId.HELP_TXT_ID_3049, HelpTextFr.HelpTxtFr3049),
    /** The help txt fr 3050. */
    HELP_TXT_FR_3050(HelpTextId.HELP_TXT_ID_3050, HelpTextFr.HelpTxtFr3050),
    /** The help txt fr 3051. */
    HELP_TXT_FR_3051(HelpTextId.HELP_TXT_ID_3051, HelpTextFr.HelpTxtFr3051),
    /** The help txt fr 3052. */
    HELP_TXT_FR_3052(HelpTextId.HELP_TXT_ID_3052, HelpTextFr.HelpTxtFr3052),
    /** The help txt fr 3053. */
    HELP_TXT_FR_3053(HelpTextId.HELP_TXT_ID_3053, HelpTextFr.HelpTxtFr3053),
    /** The help txt fr 3054. */
    HELP_TXT_FR_3054(HelpTextId.HELP_TXT_ID_3054, HelpTextFr.HelpTxtFr3054),
    /** The help txt fr 3055. */
    HELP_TXT_FR_3055(HelpTextId.HELP_TXT_ID_3055, HelpTextFr.HelpTxtFr3055),
    /** The help txt fr 3056. */
    HELP_TXT_FR_3056(HelpTextId.HELP_TXT_ID_3056, HelpTextFr.HelpTxtFr3056),
    /** The help txt fr 3057. */
    HELP_TXT_FR_3057(HelpTextId.HELP_TXT_ID_3057, HelpTextFr.HelpTxtFr3057),
    /** The help txt fr 3058. */
    HELP_TXT_FR_3058(HelpTextId.HELP_TXT_ID_3058, HelpTextFr.HelpTxtFr3058),
    /** The help txt fr 3059. */
    HELP_TXT_FR_3059(HelpTextId.HELP_TXT_ID_3059, HelpTextFr.HelpTxtFr3059),
    /** The help txt fr 3060. */
    HELP_TXT_FR_3060(HelpTextId.HELP_TXT_ID_3060, HelpTextFr.HelpTxtFr3060),
    /** The help txt fr 3061. */
    HELP_TXT_FR_3061(HelpTextId.HELP_TXT_ID_3061, HelpTextFr.HelpTxtFr3061),
    /** The help txt fr 3062. */
    HELP_TXT_FR_3062(HelpTextId.HELP_TXT_ID_3062, HelpTextFr.HelpTxtFr3062),
    /** The help txt fr 3063. */
    HELP_TXT_FR_3063(HelpTextId.HELP_TXT_ID_3063, HelpTextFr.HelpTxtFr3063),
    /** The help txt fr 3064. */
    HELP_TXT_FR_3064(HelpTextId.HELP_TXT_ID_3064, HelpTextFr.HelpTxtFr3064),
    /** The help txt fr 3065. */
    HELP_TXT_FR_3065(HelpTextId.HELP_TXT_ID_3065, HelpTextFr.HelpTxtFr3065),
    /** The help txt fr 3066. */
    HELP_TXT_FR_3066(HelpTextId.HELP_TXT_ID_3066, HelpTextFr.HelpTxtFr3066),
    /** The help txt fr 3067. */
    HELP_TXT_FR_3067(HelpTextId.HELP_TXT_ID_3067, HelpTextFr.HelpTxtFr3067),
    /** The help txt fr 3068. */
    HELP_TXT_FR_3068(HelpTextId.HELP_TXT_ID_3068, HelpTextFr.HelpTxtFr3068),
    /** The help txt fr 3069. */
    HELP_TXT_FR_3069(HelpTextId.HELP_TXT_ID_3069, HelpTextFr.HelpTxtFr3069),
    /** The help txt fr 3070. */
    HELP_TXT_FR_3070(HelpTextId.HELP_TXT_ID_3070, HelpTextFr.HelpTxtFr3070),
    /** The help txt fr 3071. */
    HELP_TXT_FR_3071(HelpTextId.HELP_TXT_ID_3071, HelpTextFr.HelpTxtFr3071),
    /** The help txt fr 3072. */
    HELP_TXT_FR_3072(HelpTextId.HELP_TXT_ID_3072, HelpTextFr.HelpTxtFr3072),
    /** The help txt fr 3073. */
    HELP_TXT_FR_3073(HelpTextId.HELP_TXT_ID_3073, HelpTextFr.HelpTxtFr3073),
    /** The help txt fr 3074. */
    HELP_TXT_FR_3074(HelpTextId.HELP_TXT_ID_3074, HelpTextFr.HelpTxtFr3074),
    /** The help txt fr 3075. */
    HELP_TXT_FR_3075(HelpTextId.HELP_TXT_ID_3075, HelpTextFr.HelpTxtFr3075),
    /** The help txt fr 3076. */
    HELP_TXT_FR_3076(HelpTextId.HELP_TXT_ID_3076, HelpTextFr.HelpTxtFr3076),
    /** The help txt fr 3077. */
    HELP_TXT_FR_3077(HelpTextId.HELP_TXT_ID_3077, HelpTextFr.HelpTxtFr3077),
    /** The help txt fr 3078. */
    HELP_TXT_FR_3078(HelpTextId.HELP_TXT_ID_3078, HelpTextFr.HelpTxtFr3078),
    /** The help txt fr 3079. */
    HELP_TXT_FR_3079(HelpTextId.HELP_TXT_ID_3079, HelpTextFr.HelpTxtFr3079),
    /** The help txt fr 3080. */
    HELP_TXT_FR_3080(HelpTextId.HELP_TXT_ID_3080, HelpTextFr.HelpTxtFr3080),
    /** The help txt fr 3081. */
    HELP_TXT_FR_3081(HelpTextId.HELP_TXT_ID_3081, HelpTextFr.HelpTxtFr3081),
    /** The help txt fr 3082. */
    HELP_TXT_FR_3082(HelpTextId.HELP_TXT_ID_3082, HelpTextFr.HelpTxtFr3082),
    /** The help txt fr 3083. */
    HELP_TXT_FR_3083(HelpTextId.HELP_TXT_ID_3083, HelpTextFr.HelpTxtFr3083),
    /** The help txt fr 3084. */
    HELP_TXT_FR_3084(HelpTextId.HELP_TXT_ID_3084, HelpTextFr.HelpTxtFr3084),
    /** The help txt fr 3085. */
    HELP_TXT_FR_3085(HelpTextId.HELP_TXT_ID_3085, HelpTextFr.HelpTxtFr3085),
    /** The help txt fr 3086. */
    HELP_TXT_FR_3086(HelpTextId.HELP_TXT_ID_3086, HelpTextFr.HelpTxtFr3086),
    /** The help txt fr 3087. */
    HELP_TXT_FR_3087(HelpTextId.HELP_TXT_ID_3087, HelpTextFr.HelpTxtFr3087),
    /** The help txt fr 3088. */
    HELP_TXT_FR_3088(HelpTextId.HELP_TXT_ID_3088, HelpTextFr.HelpTxtFr3088),
    /** The help txt fr 3089. */
    HELP_TXT_FR_3089(HelpTextId.HELP_TXT_ID_3089, HelpTextFr.HelpTxtFr3089),
    /** The help txt fr 3090. */
    HELP_TXT_FR_3090(HelpTextId.HELP_TXT_ID_3090, HelpTextFr.HelpTxtFr3090),
    /** The help txt fr 3091. */
    HELP_TXT_FR_3091(HelpTextId.HELP_TXT_ID_3091, HelpTextFr.HelpTxtFr3091),
    /** The help txt fr 3092. */
    HELP_TXT_FR_3092(HelpTextId.HELP_TXT_ID_3092, HelpTextFr.HelpTxtFr3092),
    /** The help txt fr 3093. */
    HELP_TXT_FR_3093(HelpTextId.HELP_TXT_ID_3093, HelpTextFr.HelpTxtFr3093),
    /** The help txt fr 3094. */
    HELP_TXT_FR_3094(HelpTextId.HELP_TXT_ID_3094, HelpTextFr.HelpTxtFr3094),
    /** The help txt fr 3095. */
    HELP_TXT_FR_3095(HelpTextId.HELP_TXT_ID_3095, HelpTextFr.HelpTxtFr3095),
    /** The help txt fr 3096. */
    HELP_TXT_FR_3096(HelpTextId.HELP_TXT_ID_3096, HelpTextFr.HelpTxtFr3096),
    /** The help txt fr 3097. */
    HELP_TXT_FR_3097(HelpTextId.HELP_TXT_ID_3097, HelpTextFr.HelpTxtFr3097),
    /** The help txt fr 3098. */
    HELP_TXT_FR_3098(HelpTextId.HELP_TXT_ID_3098, HelpTextFr.HelpTxtFr3098),
    /** The help txt fr 3099. */
    HELP_TXT_FR_3099(HelpTextId.HELP_TXT_ID_3099, HelpTextFr.HelpTxtFr3099),
    /** The help txt fr 3100. */
    HELP_TXT_FR_3100(HelpTextId.HELP_TXT_ID_3100, HelpTextFr.HelpTxtFr3100),
    /** The help txt fr 3101. */
    HELP_TXT_FR_3101(HelpTextId.HELP_TXT_ID_3101, HelpTextFr.HelpTxtFr3101),
    /** The help txt fr 3102. */
    HELP_TXT_FR_3102(HelpTextId.HELP_TXT_ID_3102, HelpTextFr.HelpTxtFr3102),
    /** The help txt fr 3103. */
    HELP_TXT_FR_3103(HelpTextId.HELP_TXT_ID_3103, HelpTextFr.HelpTxtFr3103),
    /** The help txt fr 3104. */
    HELP_TXT_FR_3104(HelpTextId.HELP_TXT_ID_3104, HelpTextFr.HelpTxtFr3104),
    /** The help txt fr 3105. */
    HELP_TXT_FR_3105(HelpTextId.HELP_TXT_ID_3105, HelpTextFr.HelpTxtFr3105),
    /** The help txt fr 3106. */
    HELP_TXT_FR_3106(HelpTextId.HELP_TXT_ID_3106, HelpTextFr.HelpTxtFr3106),
    /** The help txt fr 3107. */
    HELP_TXT_FR_3107(HelpTextId.HELP_TXT_ID_3107, HelpTextFr.HelpTxtFr3107),
    /** The help txt fr 3108. */
    HELP_TXT_FR_3108(HelpTextId.HELP_TXT_ID_3108, HelpTextFr.HelpTxtFr3108),
    /** The help txt fr 3109. */
    HELP_TXT_FR_3109(HelpTextId.HELP_TXT_ID_3109, HelpTextFr.HelpTxtFr3109),
    /** The help txt fr 3110. */
    HELP_TXT_FR_3110(HelpTextId.HELP_TXT_ID_3110, HelpTextFr.HelpTxtFr3110),
    /** The help txt fr 3111. */
    HELP_TXT_FR_3111(HelpTextId.HELP_TXT_ID_3111, HelpTextFr.HelpTxtFr3111),
    /** The help txt fr 3112. */
    HELP_TXT_FR_3112(HelpTextId.HELP_TXT_ID_3112, HelpTextFr.HelpTxtFr3112),

    /**
     * Closes the constant list. Each constant pairs HELP_TXT_ID_n with HelpTxtFrn for the same
     * suffix n, and values() returns them in declaration order, 3001 first. Adding a text means
     * adding the id, the String field and the constant together. A mismatched suffix compiles fine
     * but shows the wrong text for that id.
     */
    ;

    /* Help text */
    private static final String HelpTxtFr3001 = "Passer à la page suivante";
    /**
     * Every text field is a private static final String set from a string literal, which makes it
     * a constant variable. The compiler inlines such values into the constant arguments above, so
     * the enum constructors see the text even though the fields are declared after the constants.
     * If an initializer stopped being a constant expression, for example a method call or a
     * concatenation with a non-constant, the constants would be built before the field is set and
     * would store null.
     */
    private static final String HelpTxtFr3002 = "Met le système en mode Absence pour économie d’énergie.";
    /**
     * Lists the function choices: automatic heat or cool, heat only, cool only, or one of the
     * programs, plus an edit entry. The word 'éditer' sits in straight single quotes inside the
     * double-quoted literal, so it needs no escaping in Java.
     */
    private static final String HelpTxtFr3003 = "Changer la fonction du système pour chauffage ou refroidissement (auto), chauffage seulement ou refroidissement seulement, ou activer l’un des Programmes. Vous pouvez aussi choisir 'éditer' pour éditer les programmes.";
    /**
     * The « » guillemets, the typographic apostrophes and the accented letters are non-ASCII
     * characters written directly in the source. They survive only if the compiler reads the file
     * with a matching source encoding such as UTF-8. Otherwise these strings come out garbled at
     * run time.
     */
    private static final String HelpTxtFr3004 = "Appuyez sur l’icône «refroidissement» ou «chauffage» puis utilisez les flèches pour changer les températures de réglage en fonction du niveau de confort recherché.";

    /**
     * Short caption for the system-status area. 3056 gives the longer status text, which adds that
     * nothing shown means the system is idle.
     */
    private static final String HelpTxtFr3005 = "Affiche l’état actuel du système";
    /**
     * This literal is character for character the same as 3013. getText() therefore returns equal
     * strings for ids 3006 and 3013, and editing one field does not change the other.
     */
    private static final String HelpTxtFr3006 = "Utiliser cet icône pour faire circuler l’air dans l’espace, y compris quand le système ne fonctionne pas (ne chauffe ou ne refroidit pas activement)";
    /**
     * Short five-day forecast caption. 3060 repeats the five-day forecast sentence after a line
     * about today's forecast.
     */
    private static final String HelpTxtFr3007 = "Afficher les prévisions météo sur 5 jours pour votre région";
    /**
     * Sentences are separated by two spaces, as in many other texts here. getText() returns the
     * literal as written, so any trimming or reflow has to happen where the text is displayed.
     * This variant adds the tap-to-open network setup sentence that 3012 lacks.
     */
    private static final String HelpTxtFr3008 = "Indique quand le thermostat est connecté à un réseau Wi-Fi.  Indique aussi la force du signal Wi-Fi au niveau du thermostat. Appuyer sur ce bouton pour passer à l’écran de réglage de votre réseau sans fil.";

    /**
     * Explains how long a temporary schedule override is held.
     */
    private static final String HelpTxtFr3009 = "Choisir la durée du maintien du changement de programme provisoire";
    /**
     * Home navigation. 3001 and 3011 cover next and previous page, and 3030 and 3031 cover next
     * and previous month.
     */
    private static final String HelpTxtFr3010 = "Retour à l’écran d’accueil";
    private static final String HelpTxtFr3011 = "Retour à la page précédente";
    /**
     * Wi-Fi signal text without the network-setup sentence of 3008.
     */
    private static final String HelpTxtFr3012 = "Indique quand le thermostat reçoit un signal Wi-Fi.  Indique aussi la force du signal Wi-Fi";

    /**
     * Same literal as 3006.
     */
    private static final String HelpTxtFr3013 = "Utiliser cet icône pour faire circuler l’air dans l’espace, y compris quand le système ne fonctionne pas (ne chauffe ou ne refroidit pas activement)";
    /**
     * Humidity setpoint arrows. 3073 covers the same control in the tap-the-icon-then-arrows form.
     */
    private static final String HelpTxtFr3014 = "Utiliser les flèches pour changer le niveau d’humidité en fonction du niveau de confort recherché";
    /**
     * Explains schedule period start times and includes its own wake-up example.
     */
    private static final String HelpTxtFr3015 = "Changer la durée d’activation pour chaque période du programme.  Choisir simplement l’heure à laquelle la température intérieure doit changer.  Par exemple, vous pouvez régler la première période à l’heure à laquelle vous vous levez habituellement si vous voulez que la température soit supérieure/inférieure à celle du reste de la journée.";
    /**
     * Ends with a trailing space, which getText() returns unchanged.
     */
    private static final String HelpTxtFr3016 = "Choisir le programme à éditer.  Appuyer et maintenir l’icône du programme enfoncé pour changer le nom du programme ";
    /**
     * Describes the three day-grouping choices: weekday/weekend, individual days, and all seven
     * days. 3052 is the short prompt for picking a new day group.
     */
    private static final String HelpTxtFr3017 = "Changer les jours où le même programme est applicable.  Semaine/Fin de semaine vous permet de définir différents programmes pour les jours de semaine et ceux de fin de semaine.  Les jours individuels vous permettent de définir un programme différent pour chaque jour.  Les 7 jours vous permet de définir un programme pour tous les jours de la semaine.";

    /**
     * Schedule editing group. 3018 covers period times, 3019 and 3020 the cool and heat setpoints,
     * 3021 the fan mode, and 3022 adding a period.
     */
    private static final String HelpTxtFr3018 = "Ajuster les heures auxquelles les réglages de chauffage/refroidissement doivent changer";
    private static final String HelpTxtFr3019 = "Régler la température de refroidissement";
    private static final String HelpTxtFr3020 = "Régler la température de chauffage";
    private static final String HelpTxtFr3021 = "Régler le mode Ventilateur";
    /**
     * Sentences here are separated by two spaces, and there is no closing period.
     */
    private static final String HelpTxtFr3022 = "Ajouter une période de programmation.  Une période de programmation donnée peut avoir différents réglages de chauffage et refroidissement";
    /**
     * Ends with two trailing spaces, kept as written.
     */
    private static final String HelpTxtFr3023 = "Historique des alertes générées par le système  ";
    /**
     * Names the three alert-history windows: last 24 hours, last 30 days and last 12 months.
     */
    private static final String HelpTxtFr3024 = "Afficher les alertes générées par le système pendant les dernières 24 heures, les derniers  30 jours ou les derniers 12 mois.";
    /**
     * Filter reminder text with a three-month example. 3047 covers choosing a filter from the
     * left-hand list.
     */
    private static final String HelpTxtFr3025 = "Sélectionner le nom du filtre pour activer ou désactiver les rappels et définir leur fréquence.  Par exemple, vous pouvez régler votre système pour qu’il vous rappelle de changer le filtre tous les 3 mois en sélectionnant l’icône 3 mois pour Filtre. ";
    private static final String HelpTxtFr3026 = "Choisir l’arrière-plan de l’écran";
    private static final String HelpTxtFr3027 = "Choisir si la température extérieure est affichée sur l’écran d’accueil du thermostat ou non.";
    /**
     * Describes three lock states: unlocked, partially locked and locked. 3094, 3095 and 3096 hold
     * the one-line text for each of these states in that order.
     */
    private static final String HelpTxtFr3028 = "Choisir si l’écran du thermostat est verrouillé, ou partiellement verrouillé, ou non.  Un thermostat partiellement verrouillé offre un nombre restreint de fonctions.";
    /**
     * The 30-second screen-cleaning period is only stated in this text. Nothing in this enum
     * enforces it.
     */
    private static final String HelpTxtFr3029 = "Cet icône permet d’activer le mode « Nettoyage d’écran » pendant 30 secondes de manière à pouvoir nettoyer l’écran sans appuyer sur un bouton par erreur.";
    private static final String HelpTxtFr3030 = "Passer au mois suivant";
    private static final String HelpTxtFr3031 = "Revenir au mois précédent";
    /**
     * Day-of-month picker. The selected day is described as highlighted.
     */
    private static final String HelpTxtFr3032 = "Choisir le jour du mois. Le jour choisi est en surbrillance.";
    /**
     * Time entry with am/pm for the 12-hour format. 3034 is the clock-format choice itself.
     */
    private static final String HelpTxtFr3033 = "Utiliser les flèches pour sélectionner heure et minute, et am/pm pour le format 12 heures";
    private static final String HelpTxtFr3034 = "Sélectionner le format de l’horloge.";
    /**
     * Daylight-saving toggle. When it is on, the text says the clock changes automatically.
     */
    private static final String HelpTxtFr3035 = "Activer ou désactiver l’heure avancée.  Si l’heure avancée est activée, le thermostat change d’heure automatiquement.";
    private static final String HelpTxtFr3036 = "Utiliser le clavier pour entrer les informations sur le dépositaire comme le nom ou numéro de téléphone.";
    /**
     * Wi-Fi setup group. 3037 selects from the scanned list, 3038 joins a network not in the list,
     * 3039 creates one, 3040 rescans, 3041 connects, and 3042 and 3043 open advanced and security
     * settings.
     */
    private static final String HelpTxtFr3037 = "Permet de sélectionner le réseau sans fil.  Le thermostat énumère automatiquement les réseaux sans fil voisins.  Sélectionner le réseau en appuyant sur le bouton indiquant son nom.";
    private static final String HelpTxtFr3038 = "Utiliser cette option pour sélectionner un réseau Wi-Fi non affiché sur la liste ci-dessus.";
    private static final String HelpTxtFr3039 = "Utiliser cette option pour créer un nouveau réseau Wi-Fi non affiché sur la liste ci-dessus.";
    private static final String HelpTxtFr3040 = "Rafraîchir la liste des réseaux affichés.  Si le réseau n’apparaît pas sur la liste, appuyer plusieurs fois sur ce bouton jusqu’à ce qu’il apparaisse.";
    private static final String HelpTxtFr3041 = "Connecter au réseau Wi-Fi sélectionné.  S’assurer d’entrer le mot de passe correct pour le réseau (code de sécurité/phrase passe).";
    private static final String HelpTxtFr3042 = "Afficher et modifier les réglages avancés du réseau Wi-Fi.";
    private static final String HelpTxtFr3043 = "Afficher et modifier les réglages de sécurité du réseau Wi-Fi.";
    /**
     * Registration group. 3044 and 3055 describe submitting an email address, and 3045 describes
     * unregistering, which clears the wireless settings.
     */
    private static final String HelpTxtFr3044 = "Soumettre un courriel pour passer à l’étape suivante d’enregistrement du thermostat pour accès à distance, informations météo en ligne et autres caractéristiques intéressantes.";
    private static final String HelpTxtFr3045 = "Annuler l’enregistrement du thermostat et effacer tous les réglages sans fil.  L’accès à distance, les mises à jour météo et les autres caractéristiques dépendant d’Internet ne seront plus disponibles";
    private static final String HelpTxtFr3046 = "Changer le programme actuel et désactiver des programmes en sélectionnant Réglages manuels";
    private static final String HelpTxtFr3047 = "Sélectionner le filtre de gauche pour vérifier les choix actuels pour ce filtre";
    private static final String HelpTxtFr3048 = "Éditer la date et l’heure.";
    private static final String HelpTxtFr3049 = "Afficher l’historique des Alertes et Rappels.";
    private static final String HelpTxtFr3050 = "Indique que le système charge ou sauvegarde des données.";
    /**
     * Banner text shown for help mode itself, telling the user to tap an icon for more
     * information.
     */
    private static final String HelpTxtFr3051 = "MODE AIDE... Appuyer sur un icône pour d’avantage d’information.";
    private static final String HelpTxtFr3052 = "Sélectionner un nouveau groupe de jours.";
    private static final String HelpTxtFr3053 = "Appuyer sur ce bouton pour envoyer un courriel à votre dépositaire lui demandant de vous contacter.";
    private static final String HelpTxtFr3054 = "Afficher des informations détaillées sur le thermostat.";
    private static final String HelpTxtFr3055 = "Appuyer sur ce bouton pour enregistrer le thermostat. Vous recevrez à l’adresse que vous entrez un courriel vous expliquant la procédure d’enregistrement détaillée.";
    /**
     * Longer counterpart of 3005.
     */
    private static final String HelpTxtFr3056 = "Indique le mode d’opération actuel du système.  Si rien n’est indiqué, le système est en attente.";
    /**
     * Password entry text. It says to leave the field blank when the network has no password. 3058
     * is the security-type choice.
     */
    private static final String HelpTxtFr3057 = "Permet d’entrer le code de sécurité ou le mot de passe du réseau.  Si le réseau n’utilise pas de mot de passe, laisser en blanc.  Si vous ne connaissez pas le code de sécurité ou le mot de passe du réseau, contactez votre fournisseur d’accès Internet.";
    private static final String HelpTxtFr3058 = "Sélectionner le type de sécurité de votre réseau sans fil. ";
    /**
     * Explains the three fan modes. Auto runs the fan only while heating or cooling, Continu runs
     * it all the time, and Circulation acts like Auto plus some minutes of circulation per hour.
     */
    private static final String HelpTxtFr3059 = "Changer le mode Ventilateur du système.  Auto: le ventilateur ne fonctionne qu'en cours de chauffage ou de refroidissement.  Continu: le ventilateur fonctionne en permanence.  Circulation: le ventilateur fonctionne comme en mode Auto mais fait également circuler l’air un certain nombre de minutes par heure.";
    private static final String HelpTxtFr3060 = "Afficher la prévision météo du jour. Appuyer sur cet icône pour afficher les prévisions météo sur 5 jours pour votre région.";
    private static final String HelpTxtFr3061 = "Accéder au reste des caractéristiques du système comme les réglages du système, les réglages de l’affichage et l’édition des programmes.";
    /**
     * First of four Wi-Fi troubleshooting tips. 3062 through 3065 each begin with a short label
     * and a colon.
     */
    private static final String HelpTxtFr3062 = "Proximité: Rapprocher le routeur du thermostat ou régler la position de l’antenne.";
    private static final String HelpTxtFr3063 = "Obstructions: Éviter les obstructions physiques, les surfaces réfléchissantes et les autres dispositifs sans fil entre le routeur et le thermostat.";
    /**
     * Names router channels 1, 6 and 11 as the choices to try.
     */
    private static final String HelpTxtFr3064 = "Canal sans fil: Changer le canal du routeur à 1, 6 ou 11.";
    private static final String HelpTxtFr3065 = "Extension du réseau: Ajouter un répéteur pour améliorer la portée du réseau sans fil.";
    /**
     * Contains embedded \n escapes, so the returned string spans several lines. It also keeps a
     * space before the period after ON/OFF and before the first \n. 3069 is the shorter
     * single-line zoning toggle text.
     */
    private static final String HelpTxtFr3066 = "Le zonage vous permet de personnaliser les réglages de température dans les différentes pièces de la maison. Le zonage peut être ON/OFF . \n Si le zonage est ON, le nom de la zone actuelle est affiché. Appuyez ici pour afficher toutes les zones disponibles.\nUtilisez les flèches pour changer de zone.";
    private static final String HelpTxtFr3067 = "Appuyez ici et maintenez enfoncé pour changer le nom de la zone. ";
    /**
     * Color rules as stated in the text: current temperature in white, a cooling setpoint in blue,
     * a heating setpoint in red, and the away icon when the zone is in away mode.
     */
    private static final String HelpTxtFr3068 = "Affiche la température actuelle de cette zone en blanc. Si la zone est en mode Refroidissement, le point de réglage est indiqué en bleu. Si la zone est en mode Chauffage, le point de réglage est indiqué en rouge. Si la zone est en mode Absence, l’icône Absence est affichée. Appuyez sur le bouton pour passer à l’écran d’accueil de cette zone. ";
    private static final String HelpTxtFr3069 = "Le zonage vous permet de personnaliser les réglages de température dans les différentes pièces de la maison. Appuyez pour changer le zonage ON/OFF.";
    private static final String HelpTxtFr3070 = "Permet de mettre le déshumidificateur ON/OFF. ";
    /**
     * Gives two example regions, one humid and one dry, to guide the humid or dry setting choice.
     */
    private static final String HelpTxtFr3071 = "ClimateIQ optimise le rendement de la déshumidification en fonction du niveau d’humidité de votre région. Appuyez sur cette icône pour choisir le réglage le mieux adapté au climat local. Par exemple, si vous habitez dans un endroit très humide comme la Floride, choisissez Humide.  Par contre, si vous habitez dans un endroit à faible humidité comme l’Arizona, choisissez Sec. ";
    private static final String HelpTxtFr3072 = "Permet de mettre l’humidificateur ON/OFF. ";
    private static final String HelpTxtFr3073 = "Appuyez sur l’icône puis utilisez les flèches pour régler l’humidité au niveau de confort souhaité.  ";
    private static final String HelpTxtFr3074 = "Permet de choisir si l’humidité intérieure est affichée sur l’écran d’accueil du thermostat ou non.";
    /**
     * Sensor display choice between always on and an energy-saving mode that shows the temperature
     * only after a touch.
     */
    private static final String HelpTxtFr3075 = "Permet de choisir si le capteur est toujours ON ou s’il est en mode Économie d’énergie, c’est-à-dire que la température n’est affichée qu’après une pression tactile et qu’elle s’éteint après une période d’inactivité. ";
    /**
     * Normal versus Comfort heating for the heat pump. 3082 and 3083 are the one-line texts for
     * the same two modes.
     */
    private static final String HelpTxtFr3076 = "Utilisez cet icone pour alterner entre les modes de chauffage « Normal » et « Confort ».  En mode Normal, la thermopompe chauffe la maison avec l’efficacité la plus élevée possible. En mode Confort, la thermopompe délivre un air plus chaud (qu’en mode Normal), mais au sacrifice de l’efficacité.  Le mode Confort assure un meilleur confort, en particulier les jours les plus froids.";
    /**
     * Describes the manual firmware check: set the switch to off, wait 5 seconds, then set it back
     * to auto.
     */
    private static final String HelpTxtFr3077 = "Quand le bouton Micrologiciel est sur auto, le thermostat vérifie automatiquement les mises à jour une fois par jour.  Pour vérifier manuellement les mises à jour ou pour forcer une mise à jour, mettez le bouton Micrologiciel sur arrêt, attendez 5 secondes, puis remettez sur auto. Si une mise à jour est disponible, elle sera téléchargée immédiatement.";
    /**
     * Group of short option texts that start in lower case, from 3078 through 3103, unlike most
     * earlier texts.
     */
    private static final String HelpTxtFr3078 = "afficher et contrôler votre système avec les températures ressenties plutôt que les températures réelles";
    private static final String HelpTxtFr3079 = "les températures ressenties tiennent compte de la température extérieure et de l'humidité intérieure pour un contrôle plus précis des températures intérieures";
    private static final String HelpTxtFr3080 = "contrôler les températures de chauffage et de refroidissement avec un seul point de consigne";
    /**
     * The two Fahrenheit ranges appear only as display text. No conversion or check happens in
     * this enum.
     */
    private static final String HelpTxtFr3081 = "changer les points de consigne de 60-90 F à 40-99 F";
    private static final String HelpTxtFr3082 = "la thermopompe chauffera la maison avec l’efficacité la plus élevée possible";
    private static final String HelpTxtFr3083 = "la thermopompe délivrera un air plus chaud mais au sacrifice de l’efficacité";
    /**
     * 3084 through 3086 split outdoor temperature into three bands. Above the upper balance point
     * only the heat pump may run, below the lower one only auxiliary heat may run, and between
     * them both may run.
     */
    private static final String HelpTxtFr3084 = "aux températures extérieures supérieures au point d'équilibre maxi, seule la thermopompe peut fonctionner.";
    private static final String HelpTxtFr3085 = "aux températures extérieures inférieures au point d'équilibre mini, seul le chauffage auxiliaire peut fonctionner.";
    private static final String HelpTxtFr3086 = "aux température extérieures comprises entre les points d'équilibre mini et maxi, la thermopompe et le chauffage auxiliaire peuvent tous deux fonctionner.";
    /**
     * Alert-scope choices: 3087 covers both hot and cold, 3088 cold only, and 3089 hot only.
     */
    private static final String HelpTxtFr3087 = "vous alerte si la maison est trop chaude ou trop froide";
    private static final String HelpTxtFr3088 = "vous alerte si la maison est trop froide";
    private static final String HelpTxtFr3089 = "vous alerte si la maison est trop chaude";
    private static final String HelpTxtFr3090 = "l'unité de chauffage supplémentaire démarrera automatiquement à une température donnée";
    private static final String HelpTxtFr3091 = "les zones seront désactivées pour que le contrôle à point de consigne unique fonctionne dans votre système";
    /**
     * Uses \n with spaces around it, so the second and later lines begin with a space.
     */
    private static final String HelpTxtFr3092 = "si vous n'entrez pas le numéro du dépositaire ou son téléphone,\n le thermostat n'apparaîtra pas sur DaveNet et \n vous ne pourrez pas surveiller le système à distance \n ni recevoir d'alerte par courriel en cas de problème";
    /**
     * Also built with \n line breaks.
     */
    private static final String HelpTxtFr3093 = "le numéro du dépositaire est le numéro de votre compte acmeclim (a12345).\n votre numéro de téléphone doit être le numéro \n principal associé à votre concession.\n si vous avez des questions, veuillez contacter votre représentant acmeclim.";
    private static final String HelpTxtFr3094 = "l'écran est déverrouillé, des changements peuvent être effectués";
    private static final String HelpTxtFr3095 = "l'écran est verrouillé mais les points de consigne peuvent être modifiés";
    private static final String HelpTxtFr3096 = "l'écran est entièrement verrouillé, aucun changement possible";
    /**
     * Remote-access group. 3097 covers status viewing, 3098 never allowing remote service, 3099
     * always allowing it, 3100 asking permission each time, and 3101 service-needed notifications.
     */
    private static final String HelpTxtFr3097 = "permet à votre dépositaire d'afficher l'état de votre système à distance";
    private static final String HelpTxtFr3098 = "vous n'autoriserez pas votre dépositaire à dépanner votre système à distance";
    private static final String HelpTxtFr3099 = "vous autoriserez toujours votre dépositaire à dépanner votre système à distance";
    private static final String HelpTxtFr3100 = "vous devrez chaque fois autoriser votre dépositaire pour qu'il puisse accéder à votre système";
    private static final String HelpTxtFr3101 = "permet que votre dépositaire soit averti en cas de besoin d'entretien de votre système";
    private static final String HelpTxtFr3102 = "réveiller l'affichage automatiquement quand vous vous approchez";
    private static final String HelpTxtFr3103 = "pour télécharger une photo, utilisez l'appli mobile iComfort ou rendez-vous sur thermoportail.example";
    /**
     * Cooling demand for a one-stage system. The worked example is 100 percent capacity for 12 of
     * 24 hours, which gives 100 × 12 / 24 = 50 percent demand for the day.
     */
    private static final String HelpTxtFr3104 = "La demande indique la puissance de fonctionnement du système par rapport à sa puissance maximum potentielle. Elle tient compte de la durée et de la puissance de chauffage ou de climatisation du système pour maintenir la température de la maison à la valeur désirée. Quand il fait extrêmement chaud ou froid, la demande peut être plus élevée mais elle devrait être inférieure à 75 % la majorité du temps. \n\nVotre système à un stage ne peut fonctionner qu'à une puissance de climatisation. Il peut être soit arrêté, soit fonctionner à 100 % de sa capacité. \n\nExemple: Si votre système à un stage fonctionne à 100 % de sa capacité pendant 12 heures (une demi-journée), la demande a été de 50 % pour ce jour-là.";
    /**
     * Two-stage cooling. Low stage at 70 percent for 12 of 24 hours gives 70 × 12 / 24 = 35
     * percent demand.
     */
    private static final String HelpTxtFr3105 = "La demande indique la puissance de fonctionnement du système par rapport à sa puissance maximum potentielle. Elle tient compte de la durée et de la puissance de chauffage ou de climatisation du système pour maintenir la température de la maison à la valeur désirée. Quand il fait extrêmement chaud ou froid, la demande peut être plus élevée mais elle devrait être inférieure à 75 % la majorité du temps. \n\nVotre système à deux stages peut fonctionner à deux puissances: maxi et mini. Il fonctionne autant que possible à faible puissance, n'utilisant sa puissance maxi que pendant les jours vraiment chauds. Il fonctionne donc pendant plus longtemps mais il est plus efficace, plus silencieux et produit des températures plus uniformes. \n\nExemple: Si votre système à deux stages fonctionne à faible puissance (70 % de sa capacité) pendant 12 heures (une demi-journée), la demande a été de 35 % pour ce jour-là.";
    /**
     * Variable-capacity cooling, adjustable in 1 percent steps from 35 to 100, which is 66 levels.
     * Running at 50 percent for 12 of 24 hours gives 50 × 12 / 24 = 25 percent demand.
     */
    private static final String HelpTxtFr3106 = "La demande indique la puissance de fonctionnement du système par rapport à sa puissance maximum potentielle. Elle tient compte de la durée et de la puissance de chauffage ou de climatisation du système pour maintenir la température de la maison à la valeur désirée. Quand il fait extrêmement chaud ou froid, la demande peut être plus élevée mais elle devrait être inférieure à 75 % la majorité du temps. \n\nUn système à puissance variable peut ajuster sa puissance de climatisation par tranches de 1% entre 35 et 100 %. Il fonctionne autant que possible à sa puissance la plus faible, n'utilisant une puissance supérieure que pendant les jours vraiment chauds. Il fonctionne donc pendant plus longtemps mais il est plus efficace, plus silencieux et produit des températures plus uniformes. \n\nExemple: Si votre système à puissance variable fonctionne à 50 % de sa capacité pendant 12 heures (une demi-journée), la demande a été de 25 % pour ce jour-là.";
    /**
     * Heating counterpart of 3104. The two literals differ only in the word for the kind of
     * capacity, so edits to the shared wording must be made in both.
     */
    private static final String HelpTxtFr3107 = "La demande indique la puissance de fonctionnement du système par rapport à sa puissance maximum potentielle. Elle tient compte de la durée et de la puissance de chauffage ou de climatisation du système pour maintenir la température de la maison à la valeur désirée. Quand il fait extrêmement chaud ou froid, la demande peut être plus élevée mais elle devrait être inférieure à 75 % la majorité du temps. \n\nVotre système à un stage ne peut fonctionner qu'à une puissance de chauffage. Il peut être soit arrêté, soit fonctionner à 100 % de sa capacité. \n\nExemple: Si votre système à un stage fonctionne à 100 % de sa capacité pendant 12 heures (une demi-journée), la demande a été de 50 % pour ce jour-là.";
    /**
     * Heating counterpart of 3105, with cold days in place of hot days. It keeps the same 35
     * percent example.
     */
    private static final String HelpTxtFr3108 = "La demande indique la puissance de fonctionnement du système par rapport à sa puissance maximum potentielle. Elle tient compte de la durée et de la puissance de chauffage ou de climatisation du système pour maintenir la température de la maison à la valeur désirée. Quand il fait extrêmement chaud ou froid, la demande peut être plus élevée mais elle devrait être inférieure à 75 % la majorité du temps. \n\nVotre système à deux stages peut fonctionner à deux puissances: maxi et mini. Il fonctionne autant que possible à faible puissance, n'utilisant sa puissance maxi que pendant les jours vraiment froids. Il fonctionne donc pendant plus longtemps mais il est plus efficace, plus silencieux et produit des températures plus uniformes. \n\nExemple: Si votre système à deux stages fonctionne à faible puissance (70 % de sa capacité) pendant 12 heures (une demi-journée), la demande a été de 35 % pour ce jour-là.";
    /**
     * Heating counterpart of 3106, with the same 35 to 100 percent range and 25 percent example.
     */
    private static final String HelpTxtFr3109 = "La demande indique la puissance de fonctionnement du système par rapport à sa puissance maximum potentielle. Elle tient compte de la durée et de la puissance de chauffage ou de climatisation du système pour maintenir la température de la maison à la valeur désirée. Quand il fait extrêmement chaud ou froid, la demande peut être plus élevée mais elle devrait être inférieure à 75 % la majorité du temps. \n\nUn système à puissance variable peut ajuster sa puissance de chauffage par tranches de 1% entre 35 et 100 %. Il fonctionne autant que possible à sa puissance la plus faible, n'utilisant une puissance supérieure que pendant les jours vraiment froids. Il fonctionne donc pendant plus longtemps mais il est plus efficace, plus silencieux et produit des températures plus uniformes. \n\nExemple: Si votre système à puissance variable fonctionne à 50 % de sa capacité pendant 12 heures (une demi-journée), la demande a été de 25 % pour ce jour-là.";
    /**
     * This paragraph is also the opening paragraph of 3104 through 3109, copied literally into
     * each. Changing its wording means changing seven strings to keep them matching.
     */
    private static final String HelpTxtFr3110 = "La demande indique la puissance de fonctionnement du système par rapport à sa puissance maximum potentielle. Elle tient compte de la durée et de la puissance de chauffage ou de climatisation du système pour maintenir la température de la maison à la valeur désirée. Quand il fait extrêmement chaud ou froid, la demande peut être plus élevée mais elle devrait être inférieure à 75 % la majorité du temps.";
    /**
     * Caption for hourly data: temperature and humidity are hourly averages, and the system and
     * fan modes are the ones at the hour change.
     */
    private static final String HelpTxtFr3111 = "Les valeurs pour la température et l'humidité représentent la moyenne pendant l'heure. Le mode du système et du ventilateur sont ceux au changement d'heure.";
    /**
     * Daily counterpart of 3111, stating that the values are averages over the day.
     */
    private static final String HelpTxtFr3112 = "Les valeurs pour la température et l'humidité représentent la moyenne pendant la journée.";

    /**
     * Id this text belongs to. Only the constructor assigns it in this enum.
     */
    private HelpTextId textId;

    /**
     * French text for textId. Only the constructor assigns it, so each constant keeps the literal
     * it was built with.
     */
    private String text;

    /**
     * HelpTextFr Enum constructor.
     *
     * @param textId
     *            the text id
     * @param text
     *            the text
     */
    private HelpTextFr(HelpTextId textId, String text) {
        // The constructor is private, as enum constructors must be. The constant list above makes
        // its only calls, one per constant, in declaration order. No null check is done.
        this.textId = textId;
        // Stores the literal passed in, already inlined by the compiler as described at the field
        // declarations.
        this.text = text;
    }

    /**
     * Gets the text id.
     *
     * @return the textId
     */
    public HelpTextId getTextId() {
        // Returns the id this constant was built with. It is the key to compare against when
        // scanning values() for a given HelpTextId.
        return textId;
    }

    /**
     * Gets the text.
     *
     * @return the text
     */
    public String getText() {
        // Returns the stored literal exactly as written, including embedded \n, double spaces and
        // any trailing spaces.
        return text;
    }
}
