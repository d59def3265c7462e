/*
 * Declares seven scripting variables with the same names and types that TodayTag stores as page
 * attributes, so that JSP scriptlets after the tag can use them directly as typed variables.
 */
package com.cj.today;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

public class TodayTei extends TagExtraInfo {
	public VariableInfo[] getVariableInfo(TagData taginfo) {
		// The true flag declares each name as a new variable. AT_END makes it visible only after
		// the end tag, which matches TodayTag setting its values in doEndTag.
		VariableInfo currentDateVars = new VariableInfo("currentDate", "java.util.Date", true, VariableInfo.AT_END);
		VariableInfo currentYearVars = new VariableInfo("currentYear", "java.lang.Integer", true, VariableInfo.AT_END);
		VariableInfo currentMonthVars = new VariableInfo("currentMonth", "java.lang.Integer", true, VariableInfo.AT_END);
		VariableInfo currentDayVars = new VariableInfo("currentDay", "java.lang.Integer", true, VariableInfo.AT_END);
		VariableInfo currentDayOfWeekVars = new VariableInfo("currentDayOfWeek", "java.lang.Integer", true, VariableInfo.AT_END);
		VariableInfo currentHourVars = new VariableInfo("currentHour", "java.lang.Integer", true, VariableInfo.AT_END);
		VariableInfo currentMinuteVars = new VariableInfo("currentMinute", "java.lang.Integer", true, VariableInfo.AT_END);
		return new VariableInfo[] { currentDateVars, currentYearVars, currentMonthVars, currentDayVars, currentDayOfWeekVars, currentHourVars, currentMinuteVars };
	}
}
