package de.briroto.textproc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

/**
 * tests the strings of TimeDateStrings against the calendar read in the same test
 *
 */
public class TimeDateStringsTest {

	/** format the given date with the given pattern */
	private static String format(Date date, String pattern) {
		// English locale keeps weekday names independent of the machine's default locale.
		return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
	}

	@Test
	public void stringsMatchTheCalendar() {
		Date now;
		String weekDay, date, time, stamp, evenOdd;
		int week;
		// read again should the second change while the strings are made
		do {
			now = new Date();
			weekDay = TimeDateStrings.getWeekDay();
			date = TimeDateStrings.getDateString();
			time = TimeDateStrings.getTimeString();
			stamp = TimeDateStrings.getTimeDateStringHR();
			week = TimeDateStrings.getCalendarWeek();
			evenOdd = TimeDateStrings.getCalendarWeekEvenOdd();
		} while (!format(now, "yyyy-MM-dd HH:mm:ss").equals(format(new Date(), "yyyy-MM-dd HH:mm:ss")));

		// The expected weekday is its first two letters in lower case, e.g. Monday gives mo.
		assertEquals(format(now, "EEE").substring(0, 2).toLowerCase(Locale.ENGLISH), weekDay);
		assertEquals(format(now, "yyyyMMdd"), date);
		assertEquals(format(now, "HHmm"), time);
		assertEquals(format(now, "yyyy-MM-dd HH:mm:ss"), stamp);

		// Default locale and time zone decide the week rules, hence WEEK_OF_YEAR.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(now);
		assertEquals(calendar.get(Calendar.WEEK_OF_YEAR), week);
		assertEquals(week % 2 == 0 ? "even" : "odd", evenOdd);

		// The epoch in milliseconds must lie between the two clock reads around it.
		long before = System.currentTimeMillis();
		long epoch = TimeDateStrings.epoch();
		assertTrue(before <= epoch && epoch <= System.currentTimeMillis());
	}
}
