/*
 * Checks a JSON request and an invoice XML as rules would and prints both. The first argument
 * binds to Input; failed tax-number and invoice-date checks become errors and set the validation
 * status. The second binds to Invoice, which is rejected with an error when its date fails, then
 * printed as formatted XML.
 */
import java.io.File;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import xom.Input;
import xom.Invoice;

/**
 * Does the rule engine's part for the XOM: binds a JSON request and an invoice XML, calls the XOM
 * as a ruleset would, and prints the results. Arguments: the request file and the invoice file.
 */
public class XomExample {
	private static final String DATE_PATTERN = "MM/dd/yyyy";

	public static void main(String[] args) throws Exception {
		ObjectMapper mapper = new ObjectMapper().enable(SerializationFeature.INDENT_OUTPUT);
		Input input = mapper.readValue(new File(args[0]), Input.class);
		for (String taxNumber : input.getTaxNumber()) {
			if (!Input.isValidNumber(taxNumber)) {
				input.addToErrors("TAX_NUMBER", "Tax number is not digits only: " + taxNumber);
			}
		}
		for (String invoiceDate : input.getInvoiceDate()) {
			if (!Invoice.isValidDateFormat(invoiceDate, DATE_PATTERN)) {
				input.addToErrors("INVOICE_DATE", "Invoice date is not " + DATE_PATTERN + ": " + invoiceDate);
			}
		}
		// Errors already present in the request count too, so a request that arrives with an error
		// is marked failed even when every check here passes.
		input.setStatus("validation", input.getErrors().isEmpty() ? "passed" : "failed");
		System.out.println(mapper.writeValueAsString(input));

		JAXBContext context = JAXBContext.newInstance(Invoice.class);
		Invoice invoice = context.createUnmarshaller().unmarshal(new StreamSource(new File(args[1])), Invoice.class).getValue();
		if (!Invoice.isValidDateFormat(invoice.getinvoiceDate(), DATE_PATTERN)) {
			// Rejecting clears the approval flag, and the error is stored under its code,
			// replacing any earlier INVOICE_DATE message.
			invoice.reject();
			invoice.addToErrors("INVOICE_DATE", "Invoice date is not " + DATE_PATTERN + ": " + invoice.getinvoiceDate());
		}
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		StringWriter xml = new StringWriter();
		marshaller.marshal(new JAXBElement<>(new QName("invoice"), Invoice.class, invoice), xml);
		System.out.println(xml);
	}
}
