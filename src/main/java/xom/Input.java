/*
 * Holds the fields read from one JSON document for Jackson to bind and write back, together with a
 * per-module status map and a list of Error records that later processing fills in. Most extracted
 * fields are lists of strings rather than single values, while cmid, dates, ids, document type and
 * currency are single strings and line items are LineItems objects. Both constructors create the
 * status map and error list before anything else, so setStatus, removeStatus and addToErrors can
 * be called at once. Two static helpers check that a string holds only digits and compare an
 * invoice amount string with a line-item sum rounded to cents.
 */
package xom;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@JsonPropertyOrder({
        "cmid",
        "posting_date",
        "year",
        "document_number",
        "uuid",
        "invoice_date",
        "invoice_number",
        "net_amount",
        "tax_amount",
        "total_amount",
        "po_number",
        "tax_number",
        "bank_account_number",
        "supplier_iban",
        "supplier_name",
        "supplier_address",
        "client_name",
        "supplier_swift_code",
        "delivery_note_number",
        "shipping_amount",
        "document_type",
        "line_items",
        "Currency",
        "module_status",
        "errors"
        
})
public class Input {
	// Maps a module name to its latest status message; it is created in the no-arg constructor,
	// which the other constructor also runs.
	private HashMap<String, String> module_status;
	// Starts as an ArrayList, so errors keep insertion order and the same code may appear more
	// than once; setErrors can replace it with any collection, including null, after which
	// addToErrors throws NullPointerException.
	private Collection<Error> errors;

	// matches tests the whole string against the pattern, so "12a" is false, while the empty
	// string is true because the pattern allows zero digits; a null argument throws
	// NullPointerException.
	public static boolean isValidNumber(String taxNumber)
	{
	    return taxNumber.matches("^[0-9]*$");
	}
	public static boolean isAmountMatching(String invAmount, Double totalLineAmount)
	{
		// Thousands separators are stripped first, so "1,234.50" parses as 1234.5; any other
		// non-numeric text makes parseDouble throw NumberFormatException.
		invAmount = invAmount.replaceAll(",","");
		double invAmount_d = Double.parseDouble(invAmount);
		// The long from Math.round is cast before dividing, so the division keeps cents instead of
		// truncating to whole units; for example 1234.499 gives round(123449.9) = 123450, then
		// 1234.5. A null totalLineAmount throws NullPointerException on unboxing.
		double totalLine_d = (double)Math.round(totalLineAmount * 100) / 100;
		// Only the line total is rounded and the comparison is exact, so "12.345" against 12.345
		// compares 12.345 with 12.35 and returns false.
		if (Double.compare(invAmount_d, totalLine_d) == 0)
	    {
			return true;
	    }
		return false;
	}

	public Collection<Error> getErrors()
	{
		return this.errors;
	}
	
	public void setErrors(Collection<Error> errors)
	{
		this.errors = errors;
	}
	
	// Wraps the code and message in a new Error and appends it without checking for an existing
	// entry with the same code.
	public void addToErrors(String errorCode, String errorMessage) {
		
		Error error = new Error();
		error.setErrorCode(errorCode);
		error.setErrorMessage(errorMessage);
		this.errors.add(error);
	}
	public HashMap<String, String> getModule_status() {
		return module_status;
	}

	// put replaces any earlier message for the same module, so only the latest status per module
	// is kept.
	public void setStatus(String module, String statusMessage) {
		this.module_status.put(module, statusMessage);
	}
	// Removing a module that has no status leaves the map unchanged.
	public void removeStatus(String module) {
		this.module_status.remove(module);
	}
	// Jackson needs this no-arg constructor to create the object before it calls the setters.
	public Input() {
		module_status = new HashMap<String,String>();
		this.errors = new ArrayList<>();
	}

	public  Input(String cmid, String posting_date, String year, String document_number, String uuid, List<String> invoiceDate, List<String> invoiceNumber, List<String> netAmount, List<String> taxAmount, List<String> totalAmount, List<String> poNumber, List<String> taxNumber, List<String> bankAccountNumber, List<String> supplierIBAN, List<String> supplierName, List<String> supplierAddress, List<String> clientName, List<String> supplierSwiftCode, List<String> deliveryNoteNumber, List<String> shippingAmount, String documentType, List<LineItems> lineItems,String Currency)
	{
		// Runs the no-arg constructor first so the status map and error list exist before the
		// fields are set.
		this();
		this.cmid = cmid;
		this.posting_date = posting_date;
		this.year = year;
		this.document_number = document_number;
		this.uuid = uuid;
		// The caller's list objects are stored themselves, not copied, so later changes to them by
		// the caller show through here.
		this.invoiceDate = invoiceDate;
		this.invoiceNumber = invoiceNumber;
		this.netAmount = netAmount;
		this.taxAmount = taxAmount;
		this.totalAmount = totalAmount;
		this.poNumber = poNumber;
		this.taxNumber = taxNumber;
		this.bankAccountNumber = bankAccountNumber;
		this.supplierIBAN = supplierIBAN;
		this.supplierName = supplierName;
		this.supplierAddress = supplierAddress;
		this.clientName = clientName;
		this.supplierSwiftCode = supplierSwiftCode;
		this.deliveryNoteNumber = deliveryNoteNumber;
		this.shippingAmount = shippingAmount;
		this.documentType = documentType;
		this.lineItems = lineItems;
		this. Currency = Currency;
	}
	

	// Each field and its getter and setter carry the same @JsonProperty name, so all three bind to
	// one JSON key.
	@JsonProperty("cmid")
	private String cmid;
	// The list fields default to null, and a key absent from the JSON leaves them null, so callers
	// must check before iterating.
	@JsonProperty("invoice_date")
	private List<String> invoiceDate = null;
	@JsonProperty("invoice_number")
	private List<String> invoiceNumber = null;
	@JsonProperty("net_amount")
	private List<String> netAmount = null;
	@JsonProperty("tax_amount")
	private List<String> taxAmount = null;
	@JsonProperty("total_amount")
	private List<String> totalAmount = null;
	@JsonProperty("po_number")
	private List<String> poNumber = null;
	@JsonProperty("tax_number")
	private List<String> taxNumber = null;
	@JsonProperty("bank_account_number")
	private List<String> bankAccountNumber = null;
	@JsonProperty("supplier_iban")
	private List<String> supplierIBAN = null;
	@JsonProperty("supplier_name")
	private List<String> supplierName = null;
	@JsonProperty("supplier_address")
	private List<String> supplierAddress = null;
	@JsonProperty("client_name")
	private List<String> clientName = null;
	@JsonProperty("supplier_swift_code")
	private List<String> supplierSwiftCode = null;
	@JsonProperty("delivery_note_number")
	private List<String> deliveryNoteNumber = null;
	@JsonProperty("shipping_amount")
	private List<String> shippingAmount = null;
	@JsonProperty("document_type")
	private String documentType = null;
	@JsonProperty("line_items")
	private List<LineItems> lineItems = null;
	@JsonProperty("posting_date")
	private String posting_date;
	@JsonProperty("year")
	private String year;
	@JsonProperty("document_number")
	private String document_number;
	@JsonProperty("uuid")
	private String uuid;
	// Its key is "Currency" with a capital letter, unlike the snake_case keys around it, and the
	// JSON must use that spelling.
	@JsonProperty("Currency")
	private String Currency;

	
	@JsonProperty("cmid")
	public String getCmid() {
	return cmid;
	}

	@JsonProperty("cmid")
	public void setCmid(String cmid) {
	this.cmid = cmid;
	}
	

	@JsonProperty("invoice_date")
	public List<String> getInvoiceDate() {
	return invoiceDate;
	}

	@JsonProperty("invoice_date")
	public void setInvoiceDate(List<String> invoiceDate) {
	this.invoiceDate = invoiceDate;
	}

	@JsonProperty("invoice_number")
	public List<String> getInvoiceNumber() {
	return invoiceNumber;
	}

	@JsonProperty("invoice_number")
	public void setInvoiceNumber(List<String> invoiceNumber) {
	this.invoiceNumber = invoiceNumber;
	}

	@JsonProperty("net_amount")
	public List<String> getNetAmount() {
	return netAmount;
	}

	@JsonProperty("net_amount")
	public void setNetAmount(List<String> netAmount) {
	this.netAmount = netAmount;
	}

	@JsonProperty("tax_amount")
	public List<String> getTaxAmount() {
	return taxAmount;
	}

	@JsonProperty("tax_amount")
	public void setTaxAmount(List<String> taxAmount) {
	this.taxAmount = taxAmount;
	}

	@JsonProperty("total_amount")
	public List<String> getTotalAmount() {
	return totalAmount;
	}

	@JsonProperty("total_amount")
	public void setTotalAmount(List<String> totalAmount) {
	this.totalAmount = totalAmount;
	}

	@JsonProperty("po_number")
	public List<String> getPoNumber() {
	return poNumber;
	}

	@JsonProperty("po_number")
	public void setPoNumber(List<String> poNumber) {
	this.poNumber = poNumber;
	}

	@JsonProperty("tax_number")
	public List<String> getTaxNumber() {
	return taxNumber;
	}

	@JsonProperty("tax_number")
	public void setTaxNumber(List<String> taxNumber) {
	this.taxNumber = taxNumber;
	}

	@JsonProperty("bank_account_number")
	public List<String> getBankAccountNumber() {
	return bankAccountNumber;
	}

	@JsonProperty("bank_account_number")
	public void setBankAccountNumber(List<String> bankAccountNumber) {
	this.bankAccountNumber = bankAccountNumber;
	}

	@JsonProperty("supplier_iban")
	public List<String> getSupplierIBAN() {
	return supplierIBAN;
	}

	@JsonProperty("supplier_iban")
	public void setSupplierIBAN(List<String> supplierIBAN) {
	this.supplierIBAN = supplierIBAN;
	}

	@JsonProperty("supplier_name")
	public List<String> getSupplierName() {
	return supplierName;
	}

	@JsonProperty("supplier_name")
	public void setSupplierName(List<String> supplierName) {
	this.supplierName = supplierName;
	}

	@JsonProperty("supplier_address")
	public List<String> getSupplierAddress() {
	return supplierAddress;
	}

	@JsonProperty("supplier_address")
	public void setSupplierAddress(List<String> supplierAddress) {
	this.supplierAddress = supplierAddress;
	}

	@JsonProperty("client_name")
	public List<String> getClientName() {
	return clientName;
	}

	@JsonProperty("client_name")
	public void setClientName(List<String> clientName) {
	this.clientName = clientName;
	}

	@JsonProperty("supplier_swift_code")
	public List<String> getSupplierSwiftCode() {
	return supplierSwiftCode;
	}

	@JsonProperty("supplier_swift_code")
	public void setSupplierSwiftCode(List<String> supplierSwiftCode) {
	this.supplierSwiftCode = supplierSwiftCode;
	}

	@JsonProperty("delivery_note_number")
	public List<String> getDeliveryNoteNumber() {
	return deliveryNoteNumber;
	}

	@JsonProperty("delivery_note_number")
	public void setDeliveryNoteNumber(List<String> deliveryNoteNumber) {
	this.deliveryNoteNumber = deliveryNoteNumber;
	}

	@JsonProperty("shipping_amount")
	public List<String> getShippingAmount() {
	return shippingAmount;
	}

	@JsonProperty("shipping_amount")
	public void setShippingAmount(List<String> shippingAmount) {
	this.shippingAmount = shippingAmount;
	}

	@JsonProperty("document_type")
	public String getDocumentType() {
	return documentType;
	}

	@JsonProperty("document_type")
	public void setDocumentType(String documentType) {
	this.documentType = documentType;
	}

	@JsonProperty("line_items")
	public List<LineItems> getLineItems() {
	return lineItems;
	}

	@JsonProperty("line_items")
	public void setLineItems(List<LineItems> lineItems) {
	this.lineItems = lineItems;
	}

	@JsonProperty("posting_date")
	public String getPosting_date() {
	return posting_date;
	}

	@JsonProperty("posting_date")
	public void setPosting_date(String posting_date) {
	this.posting_date = posting_date;
	}

	@JsonProperty("year")
	public String getYear() {
	return year;
	}

	@JsonProperty("year")
	public void setYear(String year) {
	this.year = year;
	}

	@JsonProperty("document_number")
	public String getDocument_number() {
	return document_number;
	}

	@JsonProperty("document_number")
	public void setDocument_number(String document_number) {
	this.document_number = document_number;
	}

	@JsonProperty("uuid")
	public String getUuid() {
	return uuid;
	}

	@JsonProperty("uuid")
	public void setUuid(String uuid) {
	this.uuid = uuid;
	}

	@JsonProperty("Currency")
	public String getCurrency() {
	return Currency;
	}

	// The parameter name differs from the field Currency only in case, so the assignment needs no
	// this.
	@JsonProperty("Currency")
	public void setCurrency(String currency) {
		Currency = currency;
	}
}
