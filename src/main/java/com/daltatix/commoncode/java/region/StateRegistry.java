/*
 * Holds fixed lists of the states, territories and provinces for the three regions, built once
 * when the class is initialised. Each entry is a StateCode made from an integer, a full name and
 * an abbreviation, and the integer equals the entry's position in its list.
 * RegionHelper.getStatesForRegion hands these lists out directly, so every caller shares the same
 * instances and sees any change made to them.
 */
package com.daltatix.commoncode.java.region;

import java.util.ArrayList;

public class StateRegistry
{
    /**
     * Fifty-one US entries, indices 0 to 50, alphabetical by full name, with the District of
     * Columbia at index 8 between Delaware and Florida.
     */
    public static ArrayList<StateCode> usStates = new ArrayList<>();
    /**
     * Thirteen Canadian entries, indices 0 to 12, in alphabetical order.
     */
    public static ArrayList<StateCode> canadianProvinces = new ArrayList<>();
    /**
     * Eight Australian entries, indices 0 to 7, with the capital territory first and the rest not
     * in alphabetical order.
     */
    public static ArrayList<StateCode> australianStates = new ArrayList<>();

    /**
     * Runs after the three field initialisers above, so the lists already exist when entries are
     * added; the order of the add calls fixes the order of each list.
     */
    static
    {
        // Indices are written out rather than taken from the list size, so inserting an entry
        // means renumbering every later one to keep index and position equal.
        StateRegistry.usStates.add(new StateCode(0, "Alabama", "AL"));
        StateRegistry.usStates.add(new StateCode(1, "Alaska", "AK"));
        StateRegistry.usStates.add(new StateCode(2, "Arizona", "AZ"));
        StateRegistry.usStates.add(new StateCode(3, "Arkansas", "AR"));
        StateRegistry.usStates.add(new StateCode(4, "California", "CA"));
        StateRegistry.usStates.add(new StateCode(5, "Colorado", "CO"));
        StateRegistry.usStates.add(new StateCode(6, "Connecticut", "CT"));
        StateRegistry.usStates.add(new StateCode(7, "Delaware", "DE"));
        StateRegistry.usStates.add(new StateCode(8, "District of Columbia", "DC"));
        StateRegistry.usStates.add(new StateCode(9, "Florida", "FL"));
        StateRegistry.usStates.add(new StateCode(10, "Georgia", "GA"));
        StateRegistry.usStates.add(new StateCode(11, "Hawaii", "HI"));
        StateRegistry.usStates.add(new StateCode(12, "Idaho", "ID"));
        StateRegistry.usStates.add(new StateCode(13, "Illinois", "IL"));
        StateRegistry.usStates.add(new StateCode(14, "Indiana", "IN"));
        StateRegistry.usStates.add(new StateCode(15, "Iowa", "IA"));
        StateRegistry.usStates.add(new StateCode(16, "Kansas", "KS"));
        StateRegistry.usStates.add(new StateCode(17, "Kentucky", "KY"));
        StateRegistry.usStates.add(new StateCode(18, "Louisiana", "LA"));
        StateRegistry.usStates.add(new StateCode(19, "Maine", "ME"));
        StateRegistry.usStates.add(new StateCode(20, "Maryland", "MD"));
        StateRegistry.usStates.add(new StateCode(21, "Massachusetts", "MA"));
        StateRegistry.usStates.add(new StateCode(22, "Michigan", "MI"));
        StateRegistry.usStates.add(new StateCode(23, "Minnesota", "MN"));
        StateRegistry.usStates.add(new StateCode(24, "Mississippi", "MS"));
        StateRegistry.usStates.add(new StateCode(25, "Missouri", "MO"));
        StateRegistry.usStates.add(new StateCode(26, "Montana", "MT"));
        StateRegistry.usStates.add(new StateCode(27, "Nebraska", "NE"));
        StateRegistry.usStates.add(new StateCode(28, "Nevada", "NV"));
        StateRegistry.usStates.add(new StateCode(29, "New Hampshire", "NH"));
        StateRegistry.usStates.add(new StateCode(30, "New Jersey", "NJ"));
        StateRegistry.usStates.add(new StateCode(31, "New Mexico", "NM"));
        StateRegistry.usStates.add(new StateCode(32, "New York", "NY"));
        StateRegistry.usStates.add(new StateCode(33, "North Carolina", "NC"));
        StateRegistry.usStates.add(new StateCode(34, "North Dakota", "ND"));
        StateRegistry.usStates.add(new StateCode(35, "Ohio", "OH"));
        StateRegistry.usStates.add(new StateCode(36, "Oklahoma", "OK"));
        StateRegistry.usStates.add(new StateCode(37, "Oregon", "OR"));
        StateRegistry.usStates.add(new StateCode(38, "Pennsylvania", "PA"));
        StateRegistry.usStates.add(new StateCode(39, "Rhode Island", "RI"));
        StateRegistry.usStates.add(new StateCode(40, "South Carolina", "SC"));
        StateRegistry.usStates.add(new StateCode(41, "South Dakota", "SD"));
        StateRegistry.usStates.add(new StateCode(42, "Tennessee", "TN"));
        StateRegistry.usStates.add(new StateCode(43, "Texas", "TX"));
        StateRegistry.usStates.add(new StateCode(44, "Utah", "UT"));
        StateRegistry.usStates.add(new StateCode(45, "Vermont", "VT"));
        StateRegistry.usStates.add(new StateCode(46, "Virginia", "VA"));
        StateRegistry.usStates.add(new StateCode(47, "Washington", "WA"));
        StateRegistry.usStates.add(new StateCode(48, "West Virginia", "WV"));
        StateRegistry.usStates.add(new StateCode(49, "Wisconsin", "WI"));
        StateRegistry.usStates.add(new StateCode(50, "Wyoming", "WY"));

        // Abbreviations are unique only within one list: WA is also Washington in the US list and
        // NT also the Northwest Territories in the Canadian list, so a lookup by abbreviation
        // needs the region as well.
        StateRegistry.australianStates.add(new StateCode(0, "Australian Capital Territory", "ACT"));
        StateRegistry.australianStates.add(new StateCode(1, "New South Wales", "NSW"));
        StateRegistry.australianStates.add(new StateCode(2, "Victoria", "VIC"));
        StateRegistry.australianStates.add(new StateCode(3, "Queensland", "QLD"));
        StateRegistry.australianStates.add(new StateCode(4, "South Australia", "SA"));
        StateRegistry.australianStates.add(new StateCode(5, "Western Australia", "WA"));
        StateRegistry.australianStates.add(new StateCode(6, "Tasmania", "TAS"));
        StateRegistry.australianStates.add(new StateCode(7, "Northern Territory", "NT"));

        // The Canadian list is filled last even though its field is declared second; the fill
        // order between lists has no effect on their contents.
        StateRegistry.canadianProvinces.add(new StateCode(0, "Alberta", "AB"));
        StateRegistry.canadianProvinces.add(new StateCode(1, "British Columbia", "BC"));
        StateRegistry.canadianProvinces.add(new StateCode(2, "Manitoba", "MB"));
        StateRegistry.canadianProvinces.add(new StateCode(3, "New Brunswick", "NB"));
        StateRegistry.canadianProvinces.add(new StateCode(4, "Newfoundland", "NL"));
        StateRegistry.canadianProvinces.add(new StateCode(5, "Northwest Territories", "NT"));
        StateRegistry.canadianProvinces.add(new StateCode(6, "Nova Scotia", "NS"));
        StateRegistry.canadianProvinces.add(new StateCode(7, "Nunavut", "NU"));
        StateRegistry.canadianProvinces.add(new StateCode(8, "Ontario", "ON"));
        StateRegistry.canadianProvinces.add(new StateCode(9, "Prince Edward Island", "PE"));
        StateRegistry.canadianProvinces.add(new StateCode(10, "Quebec", "QC"));
        StateRegistry.canadianProvinces.add(new StateCode(11, "Saskatchewan", "SK"));
        StateRegistry.canadianProvinces.add(new StateCode(12, "Yukon Territory", "YT"));
    }
}
