/*
 * Builds short strings from the current local time, each with its own Calendar.getInstance call in
 * the default time zone and locale. The date and time methods pad each field to two digits, so
 * their outputs have a fixed width. Two methods report the week of the year, one as a number and
 * one as even or odd.
 */
package de.briroto.textproc;

import java.util.Calendar;

public class TimeDateStrings {

	// generate string for current week day
	public static String getWeekDay() {
		// The string "null" is returned only if no case matches.
		String weekday = "null";

		Calendar calendar = Calendar.getInstance();
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

		switch (dayOfWeek) {
		case Calendar.SUNDAY:
			weekday = "su";
			break;
		case Calendar.MONDAY:
			weekday = "mo";
			break;
		case Calendar.TUESDAY:
			weekday = "tu";
			break;
		case Calendar.WEDNESDAY:
			weekday = "we";
			break;
		case Calendar.THURSDAY:
			weekday = "th";
			break;
		case Calendar.FRIDAY:
			weekday = "fr";
			break;
		case Calendar.SATURDAY:
			weekday = "sa";
			break;
		default:
			break;
		}

		return weekday;
	}

	public static String getDateString() {
		String year  = "1976";
		String month = "12";
		String day   = "21";

		Calendar calendar = Calendar.getInstance();

		int yearI = calendar.get(Calendar.YEAR);
		int monthI = calendar.get(Calendar.MONTH);
		int dayI = calendar.get(Calendar.DAY_OF_MONTH);
		year = Integer.toString(yearI);
		// Calendar.MONTH counts from 0, so January reads 0 and becomes "1" before padding makes it
		// "01".
		month = Integer.toString(monthI + 1);
		day = Integer.toString(dayI);

		// Padding yields eight digits, for example year 2024, month 3 and day 5 give "20240305".
		if (month.length() < 2) { month = "0" + month; }
		if (day.length() < 2)   { day = "0" + day; }

		return year+month+day;
	}

	public static String getTimeString() {
		String hour  = "00";
		String minute   = "00";

		Calendar calendar = Calendar.getInstance();

		// HOUR_OF_DAY runs from 0 to 23, so 9:07 in the evening gives "2107".
		int hourI = calendar.get(Calendar.HOUR_OF_DAY);
		int minuteI = calendar.get(Calendar.MINUTE);
		hour = Integer.toString(hourI);
		minute = Integer.toString(minuteI);

		if (hour.length() < 2)   { hour = "0" + hour; }
		if (minute.length() < 2) { minute = "0" + minute; }

		return hour+minute;
	}

	public static String getTimeDateStringHR() {
		String year  = "1976";
		String month = "12";
		String day   = "21";
		String hour  = "00";
		String minute   = "00";
		String second = "00";

		Calendar calendar = Calendar.getInstance();

		int yearI = calendar.get(Calendar.YEAR);
		int monthI = calendar.get(Calendar.MONTH);
		int dayI = calendar.get(Calendar.DAY_OF_MONTH);
		int hourI = calendar.get(Calendar.HOUR_OF_DAY);
		int minuteI = calendar.get(Calendar.MINUTE);
		int secondI = calendar.get(Calendar.SECOND);
		year = Integer.toString(yearI);
		month = Integer.toString(monthI + 1);
		day = Integer.toString(dayI);
		hour = Integer.toString(hourI);
		minute = Integer.toString(minuteI);
		second = Integer.toString(secondI);

		if (month.length() < 2) { month = "0" + month; }
		if (day.length() < 2)   { day = "0" + day; }
		if (hour.length() < 2)   { hour = "0" + hour; }
		if (minute.length() < 2) { minute = "0" + minute; }
		if (second.length() < 2) { second = "0" + second; }

		// The result has the form yyyy-MM-dd HH:mm:ss.
		return year+"-"+month+"-"+day+" "+hour+":"+minute+":"+second;
	}

	// current time in milliseconds
	public static long epoch() {
		// Milliseconds since midnight UTC of 1 January 1970, independent of time zone.
		long milliseconds = System.currentTimeMillis();
		return milliseconds;
	}

	/**
	 * get the calendar week
	 * @return the current week of the year
	 */
	public static int getCalendarWeek() {
		int calWeek = 1;

		Calendar calendar = Calendar.getInstance();
		// The week number follows the default locale's rules for the first day of the week and the
		// minimal days in the first week.
		calWeek = calendar.get(Calendar.WEEK_OF_YEAR);

		return calWeek;
	}

	/**
	 * get the type of the current CalendarWeek
	 * 
	 * @return either "even" or "odd"
	 */
	public static String getCalendarWeekEvenOdd() {
		String EvenOdd = null;
		int calWeek = 1;
		int modulusBy = 2;

		Calendar calendar = Calendar.getInstance();
		calWeek = calendar.get(Calendar.WEEK_OF_YEAR);

		// Week 7 gives 7 % 2 = 1 and so "odd", week 52 gives 0 and so "even".
		int modulus = calWeek % modulusBy;
		if (modulus == 0) { EvenOdd = "even"; }
		else              { EvenOdd = "odd";  }

		return EvenOdd;
	}
}
