/*
 * Checks strict date parsing: month 13 and blank text fail, text after a valid date is still
 * accepted, and dateFormatConversion gives false for non-dates.
 */
package xom;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class P2PUtilityTest {

	@Test
	public void dateCheckParsesStrictly() {
		assertTrue(Invoice.isValidDateFormat("12/31/2026", "MM/dd/yyyy"));
		assertFalse(Invoice.isValidDateFormat("13/01/2026", "MM/dd/yyyy"));
		assertFalse(P2PUtility.isValidDateFormat("   ", "MM/dd/yyyy"));
		assertTrue(P2PUtility.isValidDateFormat("12/31/2026 noon", "MM/dd/yyyy"));
		assertFalse(P2PUtility.dateFormatConversion("not a date", "MM/dd/yyyy"));
	}
}
