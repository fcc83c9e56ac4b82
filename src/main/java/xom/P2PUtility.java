/*
 * Checks whether a date string parses under a SimpleDateFormat pattern, printing the outcome.
 */
package xom;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class P2PUtility {

	public static boolean isValidDateFormat(String strDate, String format) {
		boolean isDateValid = false;
		if(!strDate.trim().equals("")) {
			isDateValid = dateFormatConversion(strDate, format);
		}
		return isDateValid;
	}

	public static boolean dateFormatConversion(String strDate, String format) {
		 try {
		        DateFormat dateFormat = new SimpleDateFormat(format);
		        // Strict parsing rejects out-of-range parts, so "2021-02-30" under yyyy-MM-dd
		        // returns false.
		        dateFormat.setLenient(false);
		        dateFormat.parse(strDate);
		        System.out.println(strDate +" is valid date format");
		        return true;
		    }
		    catch (ParseException e) {
		    	 System.out.println(strDate +" is Invalid Date format " + e.getMessage());
		         return false;
		    }

	}
}
