/*
 * Static helpers that read and edit weekly schedules whose periods carry a start time in seconds
 * from the start of the week, split into seven 86400-second day slots numbered 0 to 6.
 * getPeriodsInRange copies the periods of one slot. classifySchedule compares those copies to
 * decide whether all seven days match, slots 0-4 and 5-6 match as two groups, or the days differ.
 * convertScheduleType and getMatchingPeriodIds use the same slots to copy values across days or to
 * find the periods that move together. Other methods look up schedules by id, pick the period in
 * force at a local time, build localized label arrays through DisplayText, read unit-specific
 * values, and change periods in place. Most failures print to standard output and return false,
 * null, an empty string or a default mode.
 */
package com.daltatix.commoncode.java.schedule;

import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXFanMode;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.daltatix.commoncode.java.help.DateTime;
import com.daltatix.commoncode.java.help.DateTimeUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;

/**
 * Has no fields and every method is static, so each call works only on its arguments and calls
 * need no set order.
 */
public class ScheduleUtils 
{
	/**
	 * Returns getCsp for Fahrenheit or getCspC for Celsius from the period, or 0.0 when arPeriods
	 * is null; the unit must be non-null because switching on a null enum throws
	 * NullPointerException.
	 */
	public static final double getCspForUnit(final LXPeriods arPeriods, final LXSystemConfig.LXTemperatureUnit arTemperatureUnit)
	{
		double z = 0.0;
		if (arPeriods != null)
		{
			switch (arTemperatureUnit)
			{
				case TEMPERATUREUNITF:
					z = arPeriods.getPeriod().getCsp();
					break;
				case TEMPERATUREUNITC:
					z = arPeriods.getPeriod().getCspC();
					break;
			}		
		}
		return z;
	}
	
	/**
	 * Scans the wrapper's list in order and returns the first non-null entry whose getId equals
	 * arScheduleId. It returns null for a null wrapper, a null or empty list, or no match.
	 */
	public static LXSchedules findScheduleById(int arScheduleId, LXSchedules.LXSchedulesWrapper arSchedules)
	{
		LXSchedules z = null;
		
		if (arSchedules == null)
		{
			System.out.println("Input schedules is null");
		}
		else
		{
			ArrayList<LXSchedules> arTemp = arSchedules.getSchedules();
		
			if ((arTemp == null) || (arTemp.size() == 0))
			{
				System.out.println("Schedules ArrayList is null or empty");
			}
			else
			{
				for (int i=0; i<arTemp.size(); i++)
				{
					z = (LXSchedules)(arTemp.get(i));
				
					if ((z != null) && (z.getId() == arScheduleId))
						return z;
				}	// End of for loop through schedules array
			
				// Without this reset a failed search would return the last entry examined instead
				// of null.
				z = null;
			} // End else for if Schedules ArrayList is null or empty
		} // End else for if incoming pointer is null
		
		return z;
	}	// End of findScheduleById
	
	/**
	 * Maps a week second onto one of seven 86400-second buckets by half-open ranges, for example
	 * 90000 falls in [86400, 172800) and yields T; negative input or 604800 and above yield ERROR.
	 */
	public static final Weekday dayOfSeconds(int arSecond)
	{
		Weekday z = Weekday.ERROR;
		
		if ((arSecond >=0) && (arSecond < 86400))
			z = Weekday.M;
		else if ((arSecond >=86400) && (arSecond < 172800))
			z = Weekday.T;
		else if ((arSecond >=172800) && (arSecond < 259200))
			z = Weekday.W;
		else if ((arSecond >=259200) && (arSecond < 345600))
			z = Weekday.Th;
		else if ((arSecond >=345600) && (arSecond < 432000))
			z = Weekday.F;
		else if ((arSecond >=432000) && (arSecond < 518400))
			z = Weekday.Sa;
		else if ((arSecond >=518400) && (arSecond < 604800))
			z = Weekday.S;
		return z;
	}	// End of dayOfSeconds
	
	/**
	 * Gives ALL_SEVEN_DAYS when every day slot has the same number of periods and each period
	 * position matches slot 0 in enabled flag, clock time, Csp, Hsp, Sp, system mode and fan mode.
	 * Failing that, it gives WEEKDAY_WEEKEND when slots 0-4 match one another and slots 5-6 match
	 * one another. Otherwise it gives INDIVIDUAL_DAYS, and it gives ERROR for a null schedule or
	 * null periods. Only getHsp, getCsp and getSp are compared, not the C variants. Positions
	 * within a day follow list order, so matching periods must sit in the same order each day.
	 */
	public static final ScheduleDayMode classifySchedule(LXSchedule arInputSchedule)
	{
		ScheduleDayMode z = ScheduleDayMode.ERROR;
		boolean bAllSeven = false;
		boolean bWeekdayWeekend = false;
		
		if ((arInputSchedule == null) || (arInputSchedule.getPeriods() == null))
		{
			System.out.println("Error - input schedule is null");
			z = ScheduleDayMode.ERROR;
		}
		else
		{
			// Initial default assumption is individual mode
			z = ScheduleDayMode.INDIVIDUAL_DAYS;
			
			// First, break up schedule periods depending on if they happen on Monday,
			// Tuesday, Wednesday, etc
			LXPeriods[] arMondayPeriods = getPeriodsInRange(arInputSchedule.getPeriods().getPeriods(), 0, 86400);
			// Each call scans the whole list again and returns detached copies, so reading them
			// never touches the schedule.
			LXPeriods[] arTuesdayPeriods = getPeriodsInRange(arInputSchedule.getPeriods().getPeriods(), 86400, 172800);
			LXPeriods[] arWednesdayPeriods = getPeriodsInRange(arInputSchedule.getPeriods().getPeriods(), 172800, 259200);
			LXPeriods[] arThursdayPeriods = getPeriodsInRange(arInputSchedule.getPeriods().getPeriods(), 259200, 345600);
			LXPeriods[] arFridayPeriods = getPeriodsInRange(arInputSchedule.getPeriods().getPeriods(), 345600, 432000);
			LXPeriods[] arSaturdayPeriods = getPeriodsInRange(arInputSchedule.getPeriods().getPeriods(), 432000, 518400);
			LXPeriods[] arSundayPeriods = getPeriodsInRange(arInputSchedule.getPeriods().getPeriods(), 518400, 604800);
			
			// Check if all 7 days
			ArrayList<LXPeriods[]> arAllWeek = new ArrayList<LXPeriods[]>();
			
			// List position i holds day slot i, which lets the checks below use i*86400 as the
			// expected start-time offset from slot 0.
			arAllWeek.add(arMondayPeriods);
			arAllWeek.add(arTuesdayPeriods);
			arAllWeek.add(arWednesdayPeriods);
			arAllWeek.add(arThursdayPeriods);
			arAllWeek.add(arFridayPeriods);
			arAllWeek.add(arSaturdayPeriods);
			arAllWeek.add(arSundayPeriods);
					
			// Check that every day has same number of periods
			{
				// Comparing counts first is required, because the per-position loop below indexes
				// every day with the same pd and would go out of bounds on a shorter day.
				int[] arNumPeriods = new int[7];
				
				for (int i=0; i<7; i++)
				{
					arNumPeriods[i] = arAllWeek.get(i).length;
				}
				
				bAllSeven = true;
				for (int i=1; i<7; i++)
					if (arNumPeriods[i] != arNumPeriods[0])
					{
						bAllSeven = false;
						break;
					}
				
				if (bAllSeven)
				{
					// Every day has same number of periods, so it's still possible for it to be all 7 or weekday weekend.. check if every day same
					int n = arNumPeriods[0];
					// The loop runs once per period position, gathering that position's values
					// from all seven days into parallel arrays indexed by day slot.
					for (int pd=0; pd<n; pd++)
					{	// loop by period
						boolean[] arEnabled = new boolean[7];
						int[] arStartTime = new int[7];
						double[] arHspF = new double[7];
						double[] arCspF = new double[7];
						double[] arSpF  = new double[7];
						LXSystemMode[] arSystemMode  = new LXSystemMode[7];
						LXFanMode[] arFanMode  = new LXFanMode[7];
						
						for (int i=0; i<7; i++)
						{
							arEnabled[i] = arAllWeek.get(i)[pd].getEnabled();
							arStartTime[i] = arAllWeek.get(i)[pd].getPeriod().getStartTime();
							arHspF[i] = arAllWeek.get(i)[pd].getPeriod().getHsp();
							arCspF[i] = arAllWeek.get(i)[pd].getPeriod().getCsp();
							arSpF[i]  = arAllWeek.get(i)[pd].getPeriod().getSp();
							arSystemMode[i]  = arAllWeek.get(i)[pd].getPeriod().getSystemMode();
							arFanMode[i]  = arAllWeek.get(i)[pd].getPeriod().getFanMode();
						}
						
						// The break leaves only this day loop. The position loop carries on, but
						// bAllSeven is never set back to true, so one mismatch at any position
						// decides the result. Start times must differ by exactly i days: a period
						// at 21600 in slot 0 matches one at 21600 + 3*86400 = 280800 in slot 3.
						for (int i=1; i<7; i++)
						{
							if (arEnabled[i] != arEnabled[0])
							{
								bAllSeven = false;
								break;
							}	
							else if ((arStartTime[i] - arStartTime[0]) != (i*86400))
							{
								bAllSeven = false;
								break;
							}
							else if (arCspF[i] != arCspF[0])
							{
								bAllSeven = false;
								break;
							}	
							else if (arHspF[i] != arHspF[0])
							{
								bAllSeven = false;
								break;
							}				
							else if (arSpF[i] != arSpF[0])
							{
								bAllSeven = false;
								break;
							}		
							else if (arSystemMode[i] != arSystemMode[0])
							{
								bAllSeven = false;
								break;
							}	
							else if (arFanMode[i] != arFanMode[0])
							{
								bAllSeven = false;
								break;
							}										
						}
					}
				} // End if for bAllSeven still being true
			}
			
			// ALL_SEVEN_DAYS is returned straight away, so the weekday and weekend checks below
			// run only when the week is not uniform.
			if (bAllSeven)
			{
				return ScheduleDayMode.ALL_SEVEN_DAYS;
			}
			else
			{		
				// Check that weekdays and weekend days each have matching period counts
				int[] arNumPeriods = new int[7];
				
				for (int i=0; i<7; i++)
				{
					arNumPeriods[i] = arAllWeek.get(i).length;
				}
				
				// For example, counts {4,4,4,4,4,2,2} pass both checks, because slots 0-4 agree
				// with slot 0 and slots 5-6 agree with slot 5. The two groups may have different
				// counts.
				boolean bWeek = true; 
				for (int i=1; i<5; i++) // check the period counts for Monday-thourghs Friday
					if (arNumPeriods[i] != arNumPeriods[0])
					{
						bWeek = false;
						break;
					}
				
				bWeekdayWeekend = bWeek;
				// The weekend check starts from bWeek, so a weekday count mismatch already rules
				// out WEEKDAY_WEEKEND even when slots 5-6 agree.
				for (int i=5; i<7; i++)
					if (arNumPeriods[i] != arNumPeriods[5])
					{
						bWeekdayWeekend = false;
						break;
					}				
			} // End else for if it was one set of 7 days
			
			// If this flag is false here, z keeps the INDIVIDUAL_DAYS value set before the split.
			// The counts are only equal within each group, so n is the larger of the slot 0 and
			// slot 5 counts.
			if (bWeekdayWeekend)
			{
				// Classify weekday/weekend -		
				int n = Math.max(arMondayPeriods.length, arSaturdayPeriods.length);
		
				// The weekday checks run only while pd is within slot 0's count, and the weekend
				// checks only while pd is within slot 5's count. Like the seven-day pass, a
				// mismatch clears the flag for good, while the position loop keeps running.
				for (int pd=0; pd<n; pd++)
				{
					boolean[] arEnabled = new boolean[7];
					int[] arStartTime = new int[7];
					double[] arHspF = new double[7];
					double[] arCspF = new double[7];
					double[] arSpF  = new double[7];
					LXSystemMode[] arSystemMode  = new LXSystemMode[7];
					LXFanMode[] arFanMode  = new LXFanMode[7];
					
					for (int i=0; i<7; i++)
					{
						// Days with no period at this position are skipped and keep the arrays'
						// defaults (false, 0, 0.0, null). Counts are equal within each group, so a
						// skipped day always belongs to the group whose checks are guarded off for
						// this pd.
						if (pd >= arAllWeek.get(i).length) continue;
						arEnabled[i] = arAllWeek.get(i)[pd].getEnabled();
						arStartTime[i] = arAllWeek.get(i)[pd].getPeriod().getStartTime();
						arHspF[i] = arAllWeek.get(i)[pd].getPeriod().getHsp();
						arCspF[i] = arAllWeek.get(i)[pd].getPeriod().getCsp();
						arSpF[i]  = arAllWeek.get(i)[pd].getPeriod().getSp();
						arSystemMode[i]  = arAllWeek.get(i)[pd].getPeriod().getSystemMode();
						arFanMode[i]  = arAllWeek.get(i)[pd].getPeriod().getFanMode();
					}
					
					// Check Monday-thru-Friday
					for (int i=1; (i<5) && (pd < arMondayPeriods.length); i++)
					{
						// Each weekday is compared with slot 0, using an offset of i days as in
						// the seven-day pass; slot 6 is compared with slot 5 using an offset of
						// one day, 86400.
						if (arEnabled[i] != arEnabled[0])
						{
							bWeekdayWeekend = false;
							break;
						}
						
						else if ((arStartTime[i] - arStartTime[0]) != (i*86400))
						{
							bWeekdayWeekend = false;
							break;
						}

						else if (arCspF[i] != arCspF[0])
						{
							bWeekdayWeekend = false;
							break;
						}
					
						else if (arHspF[i] != arHspF[0])
						{
							bWeekdayWeekend = false;
							break;
						}				
						
						else if (arSpF[i] != arSpF[0])
						{
							bWeekdayWeekend = false;
							break;
						}		

						else if (arSystemMode[i] != arSystemMode[0])
						{
							bWeekdayWeekend = false;
							break;
						}	
						
						else if (arFanMode[i] != arFanMode[0])
						{
							bWeekdayWeekend = false;
							break;
						}											
					}
				
					// Now check Saturday and Sunday
					if (pd >= arSaturdayPeriods.length)
					{
						// No weekend period at this position
					}
					else if (arEnabled[6] != arEnabled[5])
					{
						bWeekdayWeekend = false;
					}
						
					else if ((arStartTime[6] - arStartTime[5]) != 86400)
					{
						bWeekdayWeekend = false;
					}

					else if (arCspF[6] != arCspF[5])
					{
						bWeekdayWeekend = false;
					}
				
					else if (arHspF[6] != arHspF[5])
					{
						bWeekdayWeekend = false;
					}				
					
					else if (arSpF[6] != arSpF[5])
					{
						bWeekdayWeekend = false;
					}		

					else if (arSystemMode[6] != arSystemMode[5])
					{
						bWeekdayWeekend = false;
					}	
					
					else if (arFanMode[6] != arFanMode[5])
					{
						bWeekdayWeekend = false;
					}							
				}
				
				// Reached only after the count checks passed, so a false flag here means some
				// field or clock time differed within a group.
				if (bWeekdayWeekend)
					z = ScheduleDayMode.WEEKDAY_WEEKEND;
				else
					z = ScheduleDayMode.INDIVIDUAL_DAYS;
			} // End for if bWeekDayWeekend is true
		} // End else for if incoming input schedule is null
		
		return z;
	}	// End of classifySchedule

	/**
	 * Returns the list position of the period in force at arLocalTime, or null when the list is
	 * null or empty, the time is null, or any entry or its inner period is null. The scan depends
	 * on the list being in ascending start-time order.
	 */
	public static Integer determinePeriodToFollow(ArrayList<LXPeriods> arPeriods, DateTime arLocalTime)
	{
		Integer z = null;
		
		// The single-message branches only choose what to print; all three cases fall through to
		// return null.
		if ((arPeriods == null) || (arPeriods.size() == 0) || (arLocalTime == null))
		{
			if (arPeriods == null)
				System.out.println("arPeriods == null in LXCCSchedules.determinePeriodToFollow");
			else if (arPeriods.size() == 0)
				System.out.println("arPeriods.size() == 0 in LXCCSchedules.determinePeriodToFollow");
					
			if (arLocalTime == null)
				System.out.println("arLocalTime == null in LXCCSchedules.determinePeriodToFollow");		
		}
		else
		{
			// Check for errors in period
			for (int i=0; i<arPeriods.size(); i++)
			{
				// Every entry is checked before any start time is read, so the search loop below
				// never meets a null period.
				if ((arPeriods.get(i) == null) || (arPeriods.get(i).getPeriod() == null))
				{
					if (arPeriods.get(i) == null)
						System.out.println("arPeriods.get(i) == null in LXCCSchedules.determinePeriodToFollow; i = " + i);
					else if (arPeriods.get(i).getPeriod() == null)
						System.out.println("arPeriods.get(i).getPeriod() == null in LXCCSchedules.determinePeriodToFollow; i = " + i);

					return null;
				}
			}	// End of for loop through checking for problems
		
			// A lone period is returned even if it is disabled, and the local time is not read.
			if (arPeriods.size() == 1)
				z = 0;
			else
			{
				// cp is compared directly with getStartTime, so both are seconds on the same
				// weekly scale.
				int cp  = DateTimeUtils.toWeekSeconds(arLocalTime);
				// The result is a list position, as for the single period above; callers index
				// the list with it.
				Integer indexToUse = arPeriods.size() - 1;
			
				// For example, with starts {21600, 28800, 64800, 79200} and cp 30000, index 2 is
				// the first later start, so index 1 is chosen.
				for (int i=0; i<arPeriods.size(); i++)
				{
					// Finds the first period starting after the current week second and
					// takes the one before it. If the current time is before the first period, the
					// last period of the week is used, wrapping round from the previous week. If
					// no period starts later, the last period is kept.
					if (cp < arPeriods.get(i).getPeriod().getStartTime())
					{
						// When cp is before the first start, the search begins from the last
						// period, carrying over the previous week's final period.
						if (i == 0)
							indexToUse = arPeriods.size() - 1;
		    			else
		    				indexToUse = i - 1;
						
						// Walks back past disabled periods, for example from index 1 to index 0
						// when index 1 is disabled. The walk stops at index 0 even if that period
						// is disabled. It only runs when some period starts after cp; otherwise
						// the initial last position is returned as is.
						while (arPeriods.get(indexToUse).getEnabled() == false)
						{
							if (indexToUse > 0)
								indexToUse--;
							else
								break;
						}
					
						break;
					}
				}	// End of for loop determine the period to follow
			
				z = indexToUse;

				if (z == null)
					System.out.println("indexToUse == null in LXCCSchedules.determinePeriodToFollow");
			} // End else for if arPeriods.size() != 1
		} // End else for if incoming parameters are all valid
		
		return z;
	}	// End of determinePeriodToFollow - returns period position

	/**
	 * arIndex is passed to findScheduleById as a schedule id, not a list position. The method
	 * returns "" for a null index, an unknown id, or null schedule content.
	 */
	public static final String getScheduleName(LXSchedules.LXSchedulesWrapper arSchedules, Integer arIndex)
	{
		String z = "";
		
		LXSchedules arTemp = null;
		// A null Integer skips the lookup, which avoids unboxing null into the int parameter.
		if (arIndex != null)
			arTemp = findScheduleById(arIndex, arSchedules);

		if ((arTemp == null) || (arTemp.getSchedule() == null))
		{
			z = "";
		}
		else
			z = arTemp.getSchedule().getName();
		
		return z;
	}	// End of getScheduleName for integer index

	/**
	 * Replaces the time of day of one period while keeping its day slot, and returns true whenever
	 * the schedule and its periods are non-null. aiPeriod must be a valid list index or
	 * ArrayList.get throws.
	 */
	public static final boolean setPeriodStartTime(LXSchedule arSchedules, int aiPeriod, int aiSeconds)
	{
		boolean z = false;

		if ((arSchedules == null) || (arSchedules.getPeriods() == null))
		{
			System.out.println("Null inputs provided");
			z = false;
		}	
		else
		{
			ArrayList<LXPeriods> arPeriods = arSchedules.getPeriods().getPeriods();
			// For example, an original start of 100000 lies in slot 1, so aiSeconds 3600 gives
			// 86400 + 3600 = 90000. aiSeconds of 86400 or more would carry the period into a later
			// slot.
			int originalStartTimeSeconds =  arPeriods.get(aiPeriod).getPeriod().getStartTime();
        
			// How many day offset does the original index indicate?
			int dayIndex = dayIndexOf(originalStartTimeSeconds);
		
			// Now compute the correct number of seconds
			int newStartSeconds = 86400 * dayIndex;

			// Nothing here reorders the list, so a new time can leave periods out of start-time
			// order for methods that scan in order.
			newStartSeconds += aiSeconds;
			arPeriods.get(aiPeriod).getPeriod().setStartTime(newStartSeconds);
			z = true;
		}
		

		return z;
	}	// End of setPeriodStartTime
	
	/**
	 * Sets the fan mode of the period at aiPeriodIndex. It returns false for a null schedule,
	 * periods holder, mode or list, or a null inner period; the index must be in range.
	 */
	public static final boolean setFanModeAt(LXSchedule arInputSchedules, int aiPeriodIndex, LXFanMode aeMode)
	{
		boolean z = false;

		if ((arInputSchedules == null) || (arInputSchedules.getPeriods() == null))
		{
			System.out.println("Null inputs provided");
			z = false;
		}	
		else if (aeMode == null)
			z = false;
		else
		{
			ArrayList<LXPeriods> arPeriods = arInputSchedules.getPeriods().getPeriods();
				
			if (arPeriods == null)
				z = false;
			else
			{
				// The mode is written into the schedule's own period object, so the change is
				// visible to anyone holding this schedule.
				LXPeriod ex = arPeriods.get(aiPeriodIndex).getPeriod();
				
				if (ex != null)
				{
					ex.setFanMode(aeMode);
					z = true;
				}
			}
		}
	
		return z;		
	}	// End of setFanModeAt

	/**
	 * Writes one accepted mode into every period of the schedule, and returns true only when that
	 * happened.
	 */
	public static final boolean setSystemMode(LXSchedule arInputSchedules, LXSystemMode aeNewSysMode)
	{
		boolean z = false;

		if ((arInputSchedules == null) || (arInputSchedules.getPeriods() == null))
		{
			System.out.println("Input arguments are null");
			z = false;
		}
		else
		{
				// Only heat, cool and heat & cool are accepted
				LXSystemMode translateMode = LXSystemMode.SYSTEMMODEOFF;
				// aeNewSysMode must be non-null, because switching on a null enum throws
				// NullPointerException.
				switch (aeNewSysMode)
				{
					case SYSTEMMODEHEAT:
						translateMode = LXSystemMode.SYSTEMMODEHEAT;
						break;
					case SYSTEMMODECOOL:
						translateMode = LXSystemMode.SYSTEMMODECOOL;
						break;
					case SYSTEMMODEHEATANDCOOL:
						translateMode = LXSystemMode.SYSTEMMODEHEATANDCOOL;
						break;
					case SYSTEMMODEOFF:
						translateMode = LXSystemMode.SYSTEMMODEOFF;
						break;
				}
				
				// OFF and any constant not listed in the switch both leave translateMode at OFF,
				// so both are rejected without changing any period.
				if (translateMode != LXSystemMode.SYSTEMMODEOFF)
				{
					// Changed on all periods in schedule
					for (int i=0; i<arInputSchedules.getPeriods().getPeriods().size(); i++)
						arInputSchedules.getPeriods().getPeriods().get(i).getPeriod().setSystemMode(translateMode);
					z = true;
				}
				else
				{
					System.out.println("Input system mode was not heat/cool/heat & cool - cannot  update system mode");
					z = false;
				}
		}
							
		return z;					
	}	// End of setSystemMode

	/**
	 * Only three pairs change data: INDIVIDUAL_DAYS to ALL_SEVEN_DAYS, INDIVIDUAL_DAYS to
	 * WEEKDAY_WEEKEND, and WEEKDAY_WEEKEND to ALL_SEVEN_DAYS. Each copies template periods taken
	 * from slot 0, and also from slot 5 for the weekend, onto every period, and returns true.
	 * Every other pair returns false and changes nothing. System mode is not copied.
	 */
	public static final boolean convertScheduleType(LXSchedule arSchedule, ScheduleDayMode aeFromMode, ScheduleDayMode aeTargetMode)
	{
		boolean z = false;

		if ((arSchedule == null) || (arSchedule.getPeriods() == null))
		{
			System.out.println("Null inputs provided");
			z = false;
		}
		else
		{				
			// aeFromMode and aeTargetMode must be non-null, because a null enum switch throws
			// NullPointerException.
			switch (aeFromMode)
			{
				case INDIVIDUAL_DAYS:
					switch (aeTargetMode)
					{
						case INDIVIDUAL_DAYS:
							break;
						case ALL_SEVEN_DAYS:
							{
								// The template comes from getPeriodsInRange copies, so overwriting
								// slot 0's own periods inside the loop does not alter the values
								// read for later days.
								LXPeriods[] arMondayPeriods = getPeriodsInRange(arSchedule.getPeriods().getPeriods(), 0, 86400);
								// Exactly four periods in slot 0 are required, because the loop
								// maps list position i onto template i % 4. This assumes the list
								// holds four periods per day in day order.
								if (arMondayPeriods.length != 4)
								{
									System.out.println("Not supported yet in individual to all");
									z = false;
								}
								else
								{		
									for (int i=0; i<arSchedule.getPeriods().getPeriods().size(); i++)
									{
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setHsp(arMondayPeriods[i % 4].getPeriod().getHsp());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setHspC(arMondayPeriods[i % 4].getPeriod().getHspC());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setCsp(arMondayPeriods[i % 4].getPeriod().getCsp());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setCspC(arMondayPeriods[i % 4].getPeriod().getCspC());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setSp(arMondayPeriods[i % 4].getPeriod().getSp());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setSpC(arMondayPeriods[i % 4].getPeriod().getSpC());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setFanMode(arMondayPeriods[i % 4].getPeriod().getFanMode());
										// The period keeps its own day slot and takes the
										// template's clock time. For example, i = 9 in slot 2 with
										// a template start of 21600 becomes 2*86400 + 21600 =
										// 194400.
										int dayIndex = dayIndexOf(arSchedule.getPeriods().getPeriods().get(i).getPeriod().getStartTime());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setStartTime((dayIndex * 86400) + arMondayPeriods[i % 4].getPeriod().getStartTime());
										arSchedule.getPeriods().getPeriods().get(i).setEnabled(arMondayPeriods[i % 4].getEnabled());
									}	// End of for loop through
									
									z = true;
								}
							}
							break;
						case WEEKDAY_WEEKEND:
							{
								LXPeriods[] arMondayPeriods = getPeriodsInRange(arSchedule.getPeriods().getPeriods(), 0, 86400);
								LXPeriods[] arSaturdayPeriods = getPeriodsInRange(arSchedule.getPeriods().getPeriods(), 432000, 518400);
								// Both template days must hold exactly four periods for the same i
								// % 4 mapping.
								if ((arMondayPeriods.length != 4) || (arSaturdayPeriods.length != 4))
								{
									System.out.println("Not supported yet in individual to week weekend");
									z = false;
								}
								else
								{		
									for (int i=0; i<arSchedule.getPeriods().getPeriods().size(); i++)
									{
										// Starts below five days, 432000, belong to slots 0-4 and
										// copy from slot 0; the rest copy from slot 5.
										if (arSchedule.getPeriods().getPeriods().get(i).getPeriod().getStartTime() < 432000)	// weekday period
										{
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setHsp(arMondayPeriods[i % 4].getPeriod().getHsp());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setHspC(arMondayPeriods[i % 4].getPeriod().getHspC());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setCsp(arMondayPeriods[i % 4].getPeriod().getCsp());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setCspC(arMondayPeriods[i % 4].getPeriod().getCspC());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setSp(arMondayPeriods[i % 4].getPeriod().getSp());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setSpC(arMondayPeriods[i % 4].getPeriod().getSpC());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setFanMode(arMondayPeriods[i % 4].getPeriod().getFanMode());
											int dayIndex = dayIndexOf(arSchedule.getPeriods().getPeriods().get(i).getPeriod().getStartTime());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setStartTime((dayIndex * 86400) + arMondayPeriods[i % 4].getPeriod().getStartTime());
											arSchedule.getPeriods().getPeriods().get(i).setEnabled(arMondayPeriods[i % 4].getEnabled());
										}
										else
										{
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setHsp(arSaturdayPeriods[i % 4].getPeriod().getHsp());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setHspC(arSaturdayPeriods[i % 4].getPeriod().getHspC());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setCsp(arSaturdayPeriods[i % 4].getPeriod().getCsp());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setCspC(arSaturdayPeriods[i % 4].getPeriod().getCspC());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setSp(arSaturdayPeriods[i % 4].getPeriod().getSp());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setSpC(arSaturdayPeriods[i % 4].getPeriod().getSpC());
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setFanMode(arSaturdayPeriods[i % 4].getPeriod().getFanMode());
											int dayIndex = dayIndexOf(arSchedule.getPeriods().getPeriods().get(i).getPeriod().getStartTime());
											// The slot 5 template's start already includes five
											// days, so only the offset beyond slot 5 is added. For
											// example, a period at 530000 in slot 6 with template
											// start 453600 becomes (6-5)*86400 + 453600 = 540000.
											dayIndex -= 5;
											arSchedule.getPeriods().getPeriods().get(i).getPeriod().setStartTime((dayIndex * 86400) + arSaturdayPeriods[i % 4].getPeriod().getStartTime());
											arSchedule.getPeriods().getPeriods().get(i).setEnabled(arSaturdayPeriods[i % 4].getEnabled());										
										}
									}	// End of for loop through
									
									z = true;
								}
							}
							break;
					}
					break;
				case ALL_SEVEN_DAYS:
					switch (aeTargetMode)
					{
						case INDIVIDUAL_DAYS:
							break;
						case ALL_SEVEN_DAYS:
							break;
						case WEEKDAY_WEEKEND:
							break;
					}
					break;
				case WEEKDAY_WEEKEND:
					switch (aeTargetMode)
					{
						case INDIVIDUAL_DAYS:
							break;
						case ALL_SEVEN_DAYS:
							{
								// The weekday group is taken to be represented by slot 0, so its
								// four periods become the template for all seven days.
								LXPeriods[] arWeekdayPeriods = getPeriodsInRange(arSchedule.getPeriods().getPeriods(), 0, 86400);
								if (arWeekdayPeriods.length != 4)
								{
									System.out.println("Not supported yet in week weekend to all");
									z = false;
								}
								else
								{		
									for (int i=0; i<arSchedule.getPeriods().getPeriods().size(); i++)
									{
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setHsp(arWeekdayPeriods[i % 4].getPeriod().getHsp());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setHspC(arWeekdayPeriods[i % 4].getPeriod().getHspC());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setCsp(arWeekdayPeriods[i % 4].getPeriod().getCsp());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setCspC(arWeekdayPeriods[i % 4].getPeriod().getCspC());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setSp(arWeekdayPeriods[i % 4].getPeriod().getSp());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setSpC(arWeekdayPeriods[i % 4].getPeriod().getSpC());											
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setFanMode(arWeekdayPeriods[i % 4].getPeriod().getFanMode());
										int dayIndex = dayIndexOf(arSchedule.getPeriods().getPeriods().get(i).getPeriod().getStartTime());
										arSchedule.getPeriods().getPeriods().get(i).getPeriod().setStartTime((dayIndex * 86400) + arWeekdayPeriods[i % 4].getPeriod().getStartTime());
										arSchedule.getPeriods().getPeriods().get(i).setEnabled(arWeekdayPeriods[i % 4].getEnabled());
									}	// End of for loop through
									
									z = true;
								}
							}
							break;
						case WEEKDAY_WEEKEND:
							break;
					}
					break;
			}
		}
		
		return z;
	}	// End of convertScheduleType

	/**
	 * Returns true when arName matches, ignoring case, the name of any schedule in positions 0 to
	 * 4 of the list other than the one whose id is arId. Null entries and null names are skipped,
	 * and a null list gives false. Exactly five positions are read, so a non-null list must hold
	 * at least five entries or ArrayList.get throws.
	 */
	public static boolean isNameTaken(String arName, int arId, ArrayList<LXSchedules> arScheduleToExclude) 
	{
		ArrayList<String> arNames = new ArrayList<String>();
		if (arScheduleToExclude != null)
		{
			// Generate the list of names
			for (int i=0; i<5; i++)
			{
				// Excluding by id rather than by position means a schedule being renamed does not
				// clash with its own current name.
				LXSchedules temp = arScheduleToExclude.get(i);
				if ((temp != null) && (temp.getSchedule() != null))
				{
					if ((temp.getSchedule().getName() != null) && (temp.getId() != arId))
					{
						arNames.add(temp.getSchedule().getName().toLowerCase());
					}
				} // End if for schedule and schedule contents non null
			}	// End of for loop
		}
		
		for (String name : arNames) 
		{
			// arName is only dereferenced when at least one name was collected, so a null arName
			// fails only in that case.
			if (arName.toLowerCase().equals(name))
				return true;
		}
		
		return false;
	}

	/**
	 * Returns the periods that should change together with the period at list position index under
	 * aeDayMode, or null for null input or no match. INDIVIDUAL_DAYS returns index itself, while
	 * the other modes return getId values.
	 */
	public static final int[] getMatchingPeriodIds(LXSchedule arInputSchedule, ScheduleDayMode aeDayMode, int index)
	{
		int[] z = null;

		if ((arInputSchedule == null) || (arInputSchedule.getPeriods() == null))
		{
			System.out.println("Error - input arguments null");
		}
		else
		{
			switch (aeDayMode)
			{
				case INDIVIDUAL_DAYS:
					// Just return current period
					int[] temp = new int[1];
					// No list access happens in this branch, so index is not range-checked here.
					temp[0] = index;
					z = temp;
					break;
				case ALL_SEVEN_DAYS:
				{
					ArrayList<LXPeriods> arPeriods = arInputSchedule.getPeriods().getPeriods();
					// index must be a valid list position or ArrayList.get throws.
					int baseValue = arPeriods.get(index).getPeriod().getStartTime();
		
					int nMatching = 0;
					int[] tempArray = new int[arPeriods.size()];
		
					for (int i=0; i<arPeriods.size(); i++)
					{
						int diff = arPeriods.get(i).getPeriod().getStartTime() - baseValue;
					
						// Java's % keeps the sign of the dividend, so periods on earlier days also
						// match. For base 108000, starts 21600 (diff -86400) and 194400 (diff
						// 86400) both give 0. The base period always matches itself with diff 0,
						// so nMatching is at least 1 when index is valid.
						if (diff % 86400 == 0)
						{
							tempArray[nMatching] = arPeriods.get(i).getId();
							nMatching++;
						}
					}
		
					if (nMatching > 0)
					{
						z = new int[nMatching];
						for (int i=0; i<nMatching; i++)
							z[i] = tempArray[i];
					}
					else
					{
						System.out.println("Error - should never hit this situation");
						z = null;
					}
				}
				break;
				case WEEKDAY_WEEKEND:
				{
					ArrayList<LXPeriods> arPeriods = arInputSchedule.getPeriods().getPeriods();
					LXPeriod currentPeriod = arPeriods.get(index).getPeriod();
					int baseValue = currentPeriod.getStartTime();
					// Only the base period's day decides which group is searched; an ERROR day
					// falls to the weekday range.
					Weekday dayToMatch = dayOfSeconds(currentPeriod.getStartTime());
		
					// We know it's supposed to be weekend or weekday
					int nMatching = 0;
					int[] tempArray = new int[arPeriods.size()];
		
					// Check if current day is weekday or weekend
					int rangeStart = 0;
					int rangeEnd = 0;
					
					// The weekend range is the inclusive [432000, 604799] and the weekday range is
					// [0, 431999], so a match never crosses between the groups.
					if ((dayToMatch == Weekday.Sa) || (dayToMatch == Weekday.S))
					{
						rangeStart = 86400 * 5;
						rangeEnd = 604799;
					}
					else
					{
						rangeStart = 0;
						rangeEnd = (86400 * 5) - 1;
					}
		
					for (int i=0; i<arPeriods.size(); i++)
					{
						// It's either all weekday, or all weekend periods
						if ((arPeriods.get(i).getPeriod().getStartTime() >= rangeStart) && (arPeriods.get(i).getPeriod().getStartTime() <= rangeEnd))
						{
							// What day - add or subtract 86400 seconds from the base value to figure out the matching
							int diff = arPeriods.get(i).getPeriod().getStartTime() - baseValue;
					
							// Within the chosen range, the same whole-day rule applies, for
							// example base 453600 matches 540000 but not 21600.
							if (diff % 86400 == 0)
							{
								tempArray[nMatching] = arPeriods.get(i).getId();
								nMatching++;
							}
						}
					}
		
					if (nMatching > 0)
					{
						z = new int[nMatching];
						for (int i=0; i<nMatching; i++)
							z[i] = tempArray[i];
					}
					else
					{
						System.out.println("Error - should never hit this situation");
					}
				}
				break;
			}
		}
		
		return z;
	}	// End of getMatchingPeriodIds

	/**
	 * Returns new LXPeriods and LXPeriod objects for the periods whose start lies in the half-open
	 * range [aiFirstValue, aiSecondValue), in list order. Each copy holds the enabled flag, start
	 * time, Hsp/HspC, Csp/CspC, Sp/SpC, system mode and fan mode, but not the id. No match gives a
	 * zero-length array; a null list or null period would throw.
	 */
	private static final LXPeriods[] getPeriodsInRange(ArrayList<LXPeriods> arFullPeriodArray, int aiFirstValue, int aiSecondValue)
	{
		// The first pass records matching positions in an array sized to the whole list, so the
		// result can then be allocated at its exact length.
		int[] indexPosition = new int[arFullPeriodArray.size()];
		int n = 0;
		for (int i=0; i<arFullPeriodArray.size(); i++)
		{
			if ((arFullPeriodArray.get(i).getPeriod().getStartTime() >= aiFirstValue) && (arFullPeriodArray.get(i).getPeriod().getStartTime() < aiSecondValue))
			{
				indexPosition[n] = i;
				n++;
			}
		}
		
		// Extract the periods themselves
		LXPeriods[] arSchedule = new LXPeriods[n];
		for (int i=0; i<n; i++)
		{
			// The copies are built from scratch, so callers may write to the schedule while still
			// reading the template values.
			arSchedule[i] = new LXPeriods();
			arSchedule[i].setPeriod(new LXPeriod());
			arSchedule[i].setEnabled(arFullPeriodArray.get(indexPosition[i]).getEnabled());
			arSchedule[i].getPeriod().setStartTime(arFullPeriodArray.get(indexPosition[i]).getPeriod().getStartTime());
			arSchedule[i].getPeriod().setHsp(arFullPeriodArray.get(indexPosition[i]).getPeriod().getHsp());
			arSchedule[i].getPeriod().setHspC(arFullPeriodArray.get(indexPosition[i]).getPeriod().getHspC());
			arSchedule[i].getPeriod().setCsp(arFullPeriodArray.get(indexPosition[i]).getPeriod().getCsp());
			arSchedule[i].getPeriod().setCspC(arFullPeriodArray.get(indexPosition[i]).getPeriod().getCspC());
			arSchedule[i].getPeriod().setSp(arFullPeriodArray.get(indexPosition[i]).getPeriod().getSp());
			arSchedule[i].getPeriod().setSpC(arFullPeriodArray.get(indexPosition[i]).getPeriod().getSpC());
			arSchedule[i].getPeriod().setSystemMode(arFullPeriodArray.get(indexPosition[i]).getPeriod().getSystemMode());
			arSchedule[i].getPeriod().setFanMode(arFullPeriodArray.get(indexPosition[i]).getPeriod().getFanMode());
		}
		return arSchedule;	
	}	// End of getPeriodsInRange
	
	/**
	 * Returns the names of schedule ids 0 to 4, with position i holding id i. The result is null
	 * if the wrapper is null or any of those ids is missing, has null content or has a null name;
	 * there is no partial result.
	 */
	public static final String[] getScheduleNames(LXSchedules.LXSchedulesWrapper arSchedules)
	{
		String[] z = null;
	
		String[] arTemp = new String[5];
		
		if (arSchedules == null)
		{
			System.out.println("Error - input schedule array wrapper/schedules is null");
		}
		else
		{
			boolean bSuccess = true;
			// Each id is looked up with its own linear findScheduleById scan, so the wrapper's
			// list order does not matter.
			for (int i=0; i<5; i++)
			{
				LXSchedules selectedSchedule = findScheduleById(i, arSchedules);
				
				if ((selectedSchedule == null) || (selectedSchedule.getSchedule() == null))
				{	// couldn't find the saved schedule - something went wrong
					System.out.println("Error - getScheduleWithID / getSchedule is null");
					bSuccess = false;
					break;
				}
				else
				{
					String scheduleName = selectedSchedule.getSchedule().getName();
					if (scheduleName != null)
						arTemp[i] = scheduleName;
					else
					{
						System.out.println("Error - scheduleName is null");
						bSuccess = false;
						break;
					}
				}	// End else for schedule not being found and schedule and schedule contents both found
			} // End of for loop through 5 schedule ids
			
			// arTemp is only handed out once all five names were found.
			if (bSuccess)
				z = arTemp;
		}
		
		return z;
	}	// End of getScheduleNames

	/**
	 * Returns three DisplayText strings for the given language, in the fixed order MSG_ID_1131,
	 * 1132, 1133.
	 */
	public static final String[] getSystemModeLabels(LXLanguage aeLanguage)
	{
		String[] z = new String[3];
		
		z[0] = DisplayText.getText(MessageId.MSG_ID_1131, aeLanguage);
		z[1] = DisplayText.getText(MessageId.MSG_ID_1132, aeLanguage);
		z[2] = DisplayText.getText(MessageId.MSG_ID_1133, aeLanguage);
		
		return z;
	}	// End of getSystemModelabels

	/**
	 * Returns null for ALL_SEVEN_DAYS, seven labels for INDIVIDUAL_DAYS, and two for
	 * WEEKDAY_WEEKEND. For any other value, including ERROR or null, nDays stays 0 and a
	 * zero-length array is returned.
	 */
	public static final String[] getDayLabels(ScheduleDayMode aeDayMode, LXLanguage arLanguage)
	{
		String[] z = null;
		
		// Need to get labels in: all seven, or seperate individual days, since top controls need to be consistent with actual dots on grid
		final int MAX_DAYS = 7;
		String[] arTemp = new String[MAX_DAYS];

		int nDays = 0;
		// Comparing with == rather than switching lets a null aeDayMode reach the empty-array case
		// instead of throwing.
		if (aeDayMode == ScheduleDayMode.ALL_SEVEN_DAYS)
		{
			// No day labels when all seven days are the same
			return z;
		}
		else if (aeDayMode == ScheduleDayMode.INDIVIDUAL_DAYS)
		{
			nDays = MAX_DAYS;
			arTemp[0] = DisplayText.getText(MessageId.MSG_ID_1071, arLanguage);		
			arTemp[1] = DisplayText.getText(MessageId.MSG_ID_1072, arLanguage);	
			arTemp[2] = DisplayText.getText(MessageId.MSG_ID_1073, arLanguage);		
			arTemp[3] = DisplayText.getText(MessageId.MSG_ID_1074, arLanguage);		
			arTemp[4] = DisplayText.getText(MessageId.MSG_ID_1075, arLanguage);		
			arTemp[5] = DisplayText.getText(MessageId.MSG_ID_1076, arLanguage);		
			// MSG_ID_1071 to 1076 fill positions 0 to 5 and MSG_ID_1070 goes in the last position,
			// so the position order is not numeric message-id order.
			arTemp[6] = DisplayText.getText(MessageId.MSG_ID_1070, arLanguage);				
		}
		else if (aeDayMode == ScheduleDayMode.WEEKDAY_WEEKEND)
		{
			nDays = 2;
			arTemp[0] = DisplayText.getText(MessageId.MSG_ID_1137, arLanguage);
			arTemp[1] = DisplayText.getText(MessageId.MSG_ID_1138, arLanguage);
		}
	
		// Copying into an array of exactly nDays entries drops the unused positions of arTemp.
		z = new String[nDays];
		for (int i=0; i<nDays;i++)
			z[i] = arTemp[i];
		
		return z;
	}	// End of getDayLabels

	/**
	 * Returns getSp for Fahrenheit or getSpC for Celsius, or 0.0 when arPeriods is null; the unit
	 * must be non-null for the switch.
	 */
	public static final double getSpForUnit(final LXPeriods arPeriods, final LXSystemConfig.LXTemperatureUnit arTemperatureUnit)
	{
		double z = 0.0;

		if (arPeriods != null)
		{
			switch (arTemperatureUnit)
			{
				case TEMPERATUREUNITF:
					z = arPeriods.getPeriod().getSp();
					break;
				case TEMPERATUREUNITC:
					z = arPeriods.getPeriod().getSpC();
					break;
			}		
		}
		
		return z;
	}	// End of getSpForUnit

	/**
	 * Returns the day slot 0 to 6 of a week second, or -1 for 604800 and above; for example 432000
	 * gives 5. Unlike dayOfSeconds, negative input gives 0 because the first test has no lower
	 * bound.
	 */
	public static int dayIndexOf(int arSeconds) 
	{
		// Each test relies on the earlier ones having failed, so only upper bounds are checked.
		if (arSeconds < 86400) return 0;
		if (arSeconds < 172800) return 1;
		if (arSeconds < 259200) return 2;
		if (arSeconds < 345600) return 3;
		if (arSeconds < 432000) return 4;
		if (arSeconds < 518400) return 5;
		if (arSeconds < 604800) return 6;
		return -1;
	}	// End of dayIndexOf
	
	/**
	 * Returns the system mode shared by all enabled periods and ignores disabled ones. It returns
	 * OFF for a null or empty schedule, or when two enabled periods differ.
	 */
	public static final LXSystemMode getCommonSystemMode(LXSchedule arSchedule)
	{
		LXSystemMode z = null;
		if ((arSchedule == null) || (arSchedule.getPeriods() == null) || (arSchedule.getPeriods().getPeriods() == null) || (arSchedule.getPeriods().getPeriods().size() == 0))
		{
			System.out.println("Error - input schedule is null");
			z = LXSystemMode.SYSTEMMODEOFF;
		}
		else
		{
			// firstMode is declared outside the try so the catch can return whatever mode had been
			// found before the exception.
			LXSystemMode firstMode = null;
			try {
				boolean bAllSame = true;
				boolean bFirstEnabled = true;
				firstMode = arSchedule.getPeriods().getPeriods().get(0).getPeriod().getSystemMode();
				
				for (int i=0; i<arSchedule.getPeriods().getPeriods().size(); i++)
				{
					// The first enabled period sets the reference mode. If no period is enabled,
					// the mode of period 0 read above is returned.
					if (arSchedule.getPeriods().getPeriods().get(i).getEnabled())
					{
						if (bFirstEnabled)
						{
							firstMode = arSchedule.getPeriods().getPeriods().get(i).getPeriod().getSystemMode();
							bFirstEnabled = false;
						}
						else if (arSchedule.getPeriods().getPeriods().get(i).getPeriod().getSystemMode() != firstMode)
						{
							bAllSame = false;
							break;
						}
					}
				}
					
				// A true bAllSame with several enabled periods means every one of them equals the
				// first enabled period's mode.
				if (bAllSame)
					z = firstMode;
				else
				{
					System.out.println("Error - Schedule doesnt follow same system modes on all periods");
					z = LXSystemMode.SYSTEMMODEOFF;
				}
			} catch (Exception ex)
			{
				// Any exception in the scan, such as a null period, returns the mode gathered so
				// far, which may be null, rather than OFF.
				System.out.println("getCurrentSelectMode, exception " + ex);	
				z = firstMode;
			}				
		}
		
		return z;
	}	// End of getCommonSystemMode	
	
	/**
	 * Returns six DisplayText strings for MSG_ID_1146 to 1151 in that order; a fresh array is
	 * built on every call.
	 */
	public static final String[] getPeriodLabels(LXLanguage aeLanguage)
	{
		String[] z = null;
		
		final int MAX_PERIODS = 6;
		String[] arTemp = new String[MAX_PERIODS];

		arTemp[0] = DisplayText.getText(MessageId.MSG_ID_1146, aeLanguage);
		arTemp[1] = DisplayText.getText(MessageId.MSG_ID_1147, aeLanguage);
		arTemp[2] = DisplayText.getText(MessageId.MSG_ID_1148, aeLanguage);
		arTemp[3] = DisplayText.getText(MessageId.MSG_ID_1149, aeLanguage);
		arTemp[4] = DisplayText.getText(MessageId.MSG_ID_1150, aeLanguage);
		arTemp[5] = DisplayText.getText(MessageId.MSG_ID_1151, aeLanguage);
		
		z = new String[MAX_PERIODS];
		for (int i=0; i<MAX_PERIODS; i++)
			z[i] = arTemp[i];
		
		return z;
	}	// End of getPeriodLabels
	
	/**
	 * Returns getHsp for Fahrenheit or getHspC for Celsius, or 0.0 when arPeriods is null; the
	 * unit must be non-null for the switch.
	 */
	public static final double getHspForUnit(final LXPeriods arPeriods, final LXSystemConfig.LXTemperatureUnit arTemperatureUnit)
	{
		double z = 0.0;
		if (arPeriods != null)
		{
			switch (arTemperatureUnit)
			{
				case TEMPERATUREUNITF:
					z = arPeriods.getPeriod().getHsp();
					break;
				case TEMPERATUREUNITC:
					z = arPeriods.getPeriod().getHspC();
					break;
			}
		}	// End if statement for periods being non null
		return z;
	}	// End of getHspForUnit	
	
	/**
	 * Walks the periods in list order and, for each enabled period, pushes the next enabled one to
	 * start at least 15 minutes later. It returns true if any start time was moved and false if
	 * none was moved or the input is null.
	 */
	public static final boolean enforceMinimumPeriodGap(LXSchedule arSchedule)
	{
		boolean z = false;

		if ((arSchedule == null) || (arSchedule.getPeriods() == null))
		{
			System.out.println("Null inputs provided");
			z = false;
		}
		else
		{		
			// 15 * 60 = 900 seconds.
			final int MIN_PERIOD_GAP_SECONDS = 15 * 60;
			boolean dirty = false;
			ArrayList<LXPeriods> arPeriods = arSchedule.getPeriods().getPeriods();
		
			// The last period has no successor to adjust, so the loop stops one short of the end.
			for (int i=0; i<arPeriods.size()-1; i++)
			{
				if (arPeriods.get(i).getEnabled())
				{
					// Skip disabled periods to find the next enabled one
					int j;
					// The search stops at the first enabled period or at a null entry; a null
					// entry is treated as having no following period.
					for (j=i+1; (j<arPeriods.size()) && (arPeriods.get(j) != null); j++)
					{
						if (arPeriods.get(j).getEnabled())
							break;
					}
				
					// Without a following enabled period, the current one sets no constraint.
					if ((j >= arPeriods.size()) || (arPeriods.get(j) == null))
					{
						// No following enabled period
						continue;
					}
				
					// What is the time delta to the next enabled period
					int delta = arPeriods.get(j).getPeriod().getStartTime() - arPeriods.get(i).getPeriod().getStartTime();
					// A negative delta, meaning the next enabled period starts earlier, also
					// counts as too small and is moved forward.
					if (delta < MIN_PERIOD_GAP_SECONDS)
					{
						// For example, starts 3600 and 4000 give delta 400, so the second becomes
						// 3600 + 900 = 4500. That moved period is then compared with its own
						// successor on a later pass of the loop, so one move can ripple forward.
						int desiredPeriodValue = arPeriods.get(i).getPeriod().getStartTime() + MIN_PERIOD_GAP_SECONDS;
						arPeriods.get(j).getPeriod().setStartTime(desiredPeriodValue);
						dirty = true;
					}			
				} // End of if statement for enabled period
			} // End of for loop iterating through periods
			
			z = dirty;	
		}
		
		return z;
	}	// End of enforceMinimumPeriodGap
}
