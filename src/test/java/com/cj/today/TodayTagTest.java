/*
 * Starts one embedded Tomcat for all tests and fetches the root page over HTTP. Each test finds
 * one labelled line on that page, holding numeric fields and a full date. The date must fall
 * inside the time window around the request. The fields must equal those of a local Calendar at
 * the window's start or end.
 */
package com.cj.today;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Serves src/main/webapp in embedded Tomcat, which finds today.tld on the class path. */
public class TodayTagTest {
	private static Tomcat tomcat;

	@BeforeClass
	public static void start() throws Exception {
		tomcat = new Tomcat();
		tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
		// Port 0 asks the OS for a free port, and checkLine reads the real port back from the
		// connector.
		tomcat.setPort(0);
		tomcat.addWebapp("", new File("src/main/webapp").getAbsolutePath());
		tomcat.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		tomcat.stop();
		tomcat.destroy();
	}

	@Test
	public void elReadsTheValues() throws Exception {
		checkLine("EL");
	}

	@Test
	public void scriptingVariablesHoldTheValues() throws Exception {
		checkLine("Scripting");
	}

	/** The line's fields match Calendar at the start or the end of the request, its date lies between. */
	private static void checkLine(String label) throws Exception {
		// This drops the milliseconds, because the shown date has none: 12:00:05.700 becomes
		// 12:00:05.000, so a page rendered then still parses as at least before.
		long before = System.currentTimeMillis() / 1000 * 1000;
		URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/");
		String page;
		try (Scanner scanner = new Scanner(url.openStream(), "UTF-8")) {
			// The \A delimiter makes next() return the whole response in one token.
			page = scanner.useDelimiter("\\A").next();
		}
		long after = System.currentTimeMillis();
		Matcher line = Pattern.compile(label + ": ([\\d ]+) ([^<]+)</p>").matcher(page);
		assertTrue(page, line.find());
		long shown = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(line.group(2)).getTime();
		assertTrue(line.group(2), before <= shown && shown <= after);
		// Two candidates let the request cross a minute boundary and still pass.
		assertTrue(line.group(1), Arrays.asList(fields(before), fields(after)).contains(line.group(1)));
	}

	private static String fields(long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		// Calendar months start at zero, hence the +1, and DAY_OF_WEEK counts Sunday as 1.
		return calendar.get(Calendar.YEAR) + " " + (calendar.get(Calendar.MONTH) + 1) + " " + calendar.get(Calendar.DAY_OF_MONTH)
				+ " " + calendar.get(Calendar.DAY_OF_WEEK) + " " + calendar.get(Calendar.HOUR_OF_DAY) + " " + calendar.get(Calendar.MINUTE);
	}
}
