<%@ taglib uri="http://cj.com/today" prefix="cj" %>
<cj:today/>
<html>
<body>
<p>Year, month, day, day of week, hour, minute, date:</p>
<p>EL: ${currentYear} ${currentMonth} ${currentDay} ${currentDayOfWeek} ${currentHour} ${currentMinute} ${currentDate}</p>
<p>Scripting: <%= currentYear %> <%= currentMonth %> <%= currentDay %> <%= currentDayOfWeek %> <%= currentHour %> <%= currentMinute %> <%= currentDate %></p>
</body>
</html>
