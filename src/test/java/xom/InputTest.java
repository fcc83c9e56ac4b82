/*
 * Tests how Input binds the ingestion JSON and writes it back, how statuses and errors reach the
 * response, and the digit and amount checks.
 */
package xom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class InputTest {
	private final ObjectMapper mapper = new ObjectMapper();

	@Test
	public void requestBindsAndIsWrittenBackInOrder() throws Exception {
		String lines = "[{\"description\":\"Bolts\",\"quantity\":2,\"amount\":\"10.50\"},"
				+ "{\"amount\":\"4.00\",\"po_line\":\"0010\"}]";
		String request = "{\"errors\":[{\"errorCode\":\"E1\",\"errorMessage\":\"parse\"}],"
				+ "\"module_status\":{\"ingestion\":\"done\"},\"line_items\":" + lines + ","
				+ "\"Currency\":\"EUR\",\"document_type\":\"invoice\",\"tax_number\":[\"123\",\"45-6\"],"
				+ "\"cmid\":\"C1\",\"posting_date\":\"01/02/2026\",\"year\":\"2026\","
				+ "\"document_number\":\"D1\",\"uuid\":\"U1\"}";
		Input input = mapper.readValue(request, Input.class);
		assertEquals(Arrays.asList("123", "45-6"), input.getTaxNumber());
		assertEquals("EUR", input.getCurrency());
		assertEquals("invoice", input.getDocumentType());
		assertEquals("C1", input.getCmid());
		assertEquals("done", input.getModule_status().get("ingestion"));
		assertEquals("E1", input.getErrors().iterator().next().getErrorCode());

		// Reparsing the written text lets the test read the keys in the order in which they were
		// written.
		JsonNode written = mapper.readTree(mapper.writeValueAsString(input));
		List<String> keys = new ArrayList<>();
		written.fieldNames().forEachRemaining(keys::add);
		// The written keys must be exactly the annotated property order, with nothing missing,
		// nothing extra and none moved.
		assertEquals(Arrays.asList(Input.class.getAnnotation(JsonPropertyOrder.class).value()), keys);
		assertEquals(Arrays.asList("module_status", "errors"), keys.subList(keys.size() - 2, keys.size()));
		assertEquals("EUR", written.get("Currency").asText());
		// Both line objects come back as the same text, keeping their differing keys, their key
		// order and the number type of quantity.
		assertEquals(lines, mapper.writeValueAsString(written.get("line_items")));
	}

	@Test
	public void statusAndErrorsShowInTheResponse() throws Exception {
		Input input = new Input();
		// Setting a status again replaces its value and removeStatus drops the key, so only
		// validation is left.
		input.setStatus("validation", "failed");
		input.setStatus("validation", "passed");
		input.setStatus("matching", "failed");
		input.removeStatus("matching");
		// Unlike Invoice, Input keeps every error in the order added, including two errors with
		// the same code.
		input.addToErrors("TAX", "first");
		input.addToErrors("TAX", "second");
		input.addToErrors("DATE", "third");

		Input back = mapper.readValue(mapper.writeValueAsString(input), Input.class);
		assertEquals(1, back.getModule_status().size());
		assertEquals("passed", back.getModule_status().get("validation"));
		Iterator<Error> errors = back.getErrors().iterator();
		for (String[] expected : new String[][] { { "TAX", "first" }, { "TAX", "second" }, { "DATE", "third" } }) {
			Error error = errors.next();
			assertEquals(expected[0], error.getErrorCode());
			assertEquals(expected[1], error.getErrorMessage());
		}
		assertFalse(errors.hasNext());
	}

	@Test
	public void numberCheckAcceptsDigitsOnly() {
		assertTrue(Input.isValidNumber("0123456789"));
		// The empty string counts as digits only, while signs, spaces and decimal points do not.
		assertTrue(Input.isValidNumber(""));
		for (String bad : new String[] { "-12", "+12", "1 2", "1.2" }) {
			assertFalse(Input.isValidNumber(bad), bad);
		}
	}

	@Test
	public void amountMatchRoundsTheLineTotalOnly() {
		// The thousands comma is accepted, and 1234.4999 rounds to 1234.50, which equals the
		// stated amount.
		assertTrue(Input.isAmountMatching("1,234.50", 1234.4999));
		// The stated amount is not rounded, so its third decimal can never equal a total rounded
		// to two places.
		assertFalse(Input.isAmountMatching("1234.505", 1234.505));
		// Text that is not a number throws instead of returning false.
		assertThrows(NumberFormatException.class, () -> Input.isAmountMatching("12a", 12.0));
	}
}
