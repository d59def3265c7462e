/*
 * Captures the current date and time when the tag closes and stores them, split into year, month,
 * day, weekday, hour and minute, as page-scope attributes that the rest of the JSP page can read.
 */
package com.cj.today;

import java.util.Calendar;
import java.util.Date;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class TodayTag extends TagSupport {
	@Override
	public final int doEndTag() throws JspException {
		
		Date currentDate = new Date();
		
		Calendar calendar = Calendar.getInstance();
		
		int currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so January reads 0 and is stored as 1.
		int currentMonth = calendar.get(Calendar.MONTH) + 1;
		int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Sunday is 1 and Saturday is 7.
		int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		int currentMinute = calendar.get(Calendar.MINUTE);
		
		pageContext.setAttribute("currentDate", currentDate);
		pageContext.setAttribute("currentYear", new Integer(currentYear));
		pageContext.setAttribute("currentMonth", new Integer(currentMonth));
		pageContext.setAttribute("currentDay", new Integer(currentDay));
		pageContext.setAttribute("currentDayOfWeek", new Integer(currentDayOfWeek));
		pageContext.setAttribute("currentHour", new Integer(currentHour));
		pageContext.setAttribute("currentMinute", new Integer(currentMinute));

		// Lets the remainder of the page keep rendering after the tag.
		return EVAL_PAGE;
	}
	@Override
	public void release() {}
}
