/*
 * Tests Invoice's approval flag, its code-keyed error map and a JAXB round trip of a fully built
 * invoice.
 */
package xom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

public class InvoiceTest {

	/**
	 * Fills every constructor argument, so each field has a value to compare after the XML round
	 * trip.
	 */
	private static Invoice invoice() {
		return new Invoice("INV", "EDI", true, "Acme", "1 Road", "Buyer", "2 Street", "N-1", "12/31/2026",
				"PO-7", 100.0, 5.5f, 19.0f, 124.5, "Acme Ltd", "IBAN", "DE00", "ACMEDEFF", "EUR");
	}

	@Test
	public void approvalIsClearedByRejectAndRestoredBySetApproved() {
		Invoice invoice = new Invoice();
		// A new invoice starts approved, reject can be repeated, and setApproved(true) restores
		// approval.
		assertTrue(invoice.isApproved());
		invoice.reject();
		assertFalse(invoice.isApproved());
		invoice.reject();
		assertFalse(invoice.isApproved());
		invoice.setApproved(true);
		assertTrue(invoice.isApproved());
	}

	@Test
	public void errorsAreKeyedByCode() {
		Invoice invoice = new Invoice();
		// A second error under the same code replaces the first message, and removing an absent
		// code does nothing.
		invoice.addToErrors("DATE", "first");
		invoice.addToErrors("DATE", "second");
		invoice.removeFromErrors("ABSENT");
		assertEquals(Collections.singletonMap("DATE", "second"), invoice.getErrors());
		invoice.removeFromErrors("DATE");
		assertTrue(invoice.getErrors().isEmpty());
	}

	@Test
	public void invoiceIsWrittenAndReadBackAsXml() throws Exception {
		Invoice invoice = invoice();
		invoice.reject();
		invoice.addToErrors("DATE", "bad date");
		JAXBContext context = JAXBContext.newInstance(Invoice.class);
		StringWriter xml = new StringWriter();
		// The contains checks look for each element name directly followed by its value, which
		// proves both the XML names and that the rejection and errors are written.
		context.createMarshaller().marshal(new JAXBElement<>(new QName("invoice"), Invoice.class, invoice), xml);
		for (String element : new String[] { "<DocType>INV<", "<InvoiceSource>EDI<", "<PONumber>PO-7<",
				"<InvoiceTotalAmount>124.5<", "<errors>", "<approved>false<" }) {
			assertTrue(xml.toString().contains(element), element);
		}

		// Binding with the declared type reads the root back whatever its name.
		Invoice back = context.createUnmarshaller()
				.unmarshal(new StreamSource(new StringReader(xml.toString())), Invoice.class).getValue();
		assertEquals(invoice.getDocType(), back.getDocType());
		assertEquals(invoice.getInvoiceSource(), back.getInvoiceSource());
		assertEquals(invoice.getPONumber(), back.getPONumber());
		assertEquals(invoice.getinvoiceDate(), back.getinvoiceDate());
		assertEquals(invoice.getVendorName(), back.getVendorName());
		assertEquals(invoice.getaccountID(), back.getaccountID());
		assertEquals(invoice.getcurrency(), back.getcurrency());
		assertEquals(invoice.getamountFreight(), back.getamountFreight());
		assertEquals(invoice.getamountSubtotal(), back.getamountSubtotal());
		assertEquals(invoice.getInvoiceTotalAmount(), back.getInvoiceTotalAmount());
		// The rejected state and the error map both survive the trip, not only the plain fields.
		assertFalse(back.isApproved());
		assertEquals(invoice.getErrors(), back.getErrors());
	}
}
