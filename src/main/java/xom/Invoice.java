/*
 * Carries one invoice as a flat bean, bound to XML through its fields and exposed to the business
 * rule model through the annotated constructor. It holds header text, account details and amounts,
 * an approval flag that starts true and is cleared through reject or setApproved, and a map of
 * error messages keyed by code. The static date check hands off to P2PUtility.
 */
package xom;

import ilog.rules.bom.annotations.BusinessName;
import ilog.rules.bom.annotations.CustomProperty;

import java.util.HashMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * FIELD access makes JAXB read and write the fields directly, so element names follow the field
 * names such as DocType and InvoiceTotalAmount, and the odd-cased getters like getsoldTo play no
 * part in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Invoice {
	
	// Areas of the Invoice.
	@XmlElement  private String				DocType;		// Document type of the invoice.
	@XmlElement  private String				InvoiceSource;	// Source of Invoice.
	@XmlElement  private String				PONumber;		// PONumber text for invoice level
	/**
	 * An invoice counts as approved from the start; only reject and setApproved change this flag
	 * after construction.
	 */
	@XmlElement  private boolean			approved = true; // indicator flag for invoice validation
	
	@XmlElement  private String				vendorName;		// Name of Vendor SoldTo.
	@XmlElement  private String				vendorAddress;	// Address of Vendor SoldTo.
	@XmlElement  private String				soldTo;			// Sold To name as a text field
	@XmlElement  private String				soldToAddress;	// Address of the sold to
	@XmlElement  private String				invoiceNumber;	// Invoice Number
	@XmlElement  private String				invoiceDate;	// Invoice Date as text
	@XmlElement  private String				accountName;	// Name of Account as we know it	
	@XmlElement  private String				accountType;	// Type of Account, IBAN, Swift, DDA, etc.	
	@XmlElement  private String				accountID;		// ID of Account, text that matches any of the above types
	@XmlElement  private String				supplierSwiftCode; //SWIFT Code of the supplier
	@XmlElement  private String				currency;		//Currency of the Invoice
	
	/**
	 * Freight and tax are float while subtotal and total are double, so float rounding carries
	 * into any sum with them; 0.1f widens to 0.10000000149011612.
	 */
	@XmlElement  private float 				amountFreight = 0;	// Invoice level Freight amount found on invoice
	@XmlElement  private float 				amountTax = 0;	// Invoice level Tax amount found on invoice
	@XmlElement  private double 				amountSubtotal = 0; // Invoice Subtotal
	@XmlElement  private double 				InvoiceTotalAmount = 0; // Invoice Grand total

	/**
	 *	Parsing and other errors to be added to a map coming from the ingestion layer
	 */
	
	@XmlElement  private HashMap<String, String>				errors = new HashMap<String,String>();
	/**
	 * Used by JAXB and by the other constructor; the errors map comes from its field initializer,
	 * so addToErrors works right after construction.
	 */
	public Invoice() { }
	
	// -------------------------------------------------------------------------
	//	Invoice Constructor
	// -------------------------------------------------------------------------

	// @BusinessName refers to the business term in ODM BOM.
	@CustomProperty(name="dataio.default", value="true")
	public Invoice( 
				@BusinessName("DocType") String DocType,
				@BusinessName("InvoiceSource") String InvoiceSource,
				@BusinessName("approved") boolean approved,
				@BusinessName("vendorName") String vendorName,
				@BusinessName("vendorAddress") String vendorAddress,
				@BusinessName("soldTo") String soldTo,
				@BusinessName("soldToAddress") String soldToAddress,
				@BusinessName("invoiceNumber") String invoiceNumber,
				@BusinessName("invoiceDate") String invoiceDate,
			    @BusinessName("PONumber") String PONumber,
				@BusinessName("amountSubtotal") double amountSubtotal,
				@BusinessName("amountFreight") float amountFreight,
				@BusinessName("amountTax") float amountTax,
				@BusinessName("InvoiceTotalAmount") double InvoiceTotalAmount,
				@BusinessName("accountName") String accountName,		
				@BusinessName("accountType") String accountType,
				@BusinessName("accountID") String accountID,		
				@BusinessName("supplierSwiftCode") String supplierSwiftCode,
				@BusinessName("currency") String currency
				) {
		// The delegated no-arg constructor runs the field initializers, then every field below is
		// overwritten from the arguments.
		this();	
		this.DocType = DocType;
		this.InvoiceSource = InvoiceSource;
		// The approved value comes from the caller here, so the default of true does not apply on
		// this path.
		this.approved = approved;
		
		this.vendorName = vendorName;
		this.vendorAddress = vendorAddress;
		this.soldTo = soldTo;
		this.soldToAddress = soldToAddress;
		this.invoiceNumber = invoiceNumber;
		this.invoiceDate = invoiceDate;
		this.PONumber = PONumber;
		this.amountSubtotal = amountSubtotal;
		this.amountFreight = amountFreight;
		this.amountTax = amountTax;
		this.InvoiceTotalAmount = InvoiceTotalAmount;
		this.accountName = accountName;
		this.accountType = accountType;
		this.accountID = accountID;
		this.supplierSwiftCode = supplierSwiftCode;
		this.currency=currency;
	}
	
	// ---------------
	// Getters/Setters
	
	public String getDocType() { return DocType; }
	/**
	 * The parameter name differs in case from the field DocType, so the assignment needs no this;
	 * the same holds for setInvoiceSource.
	 */
	public void setDocType(String docType) { DocType = docType; }
	
	public String getInvoiceSource() { return InvoiceSource; }
	public void setInvoiceSource(String invoiceSource) { InvoiceSource = invoiceSource; }	
	
	public String getVendorAddress() { return this.vendorAddress; }
	public void setVendorAddress(String vendorAddress) { this.vendorAddress = vendorAddress; }
	
	public String getsoldTo() { return this.soldTo; }
	public void setsoldTo(String soldTo) { this.soldTo = soldTo; }
	
	public String getsoldToAddress() { return this.soldToAddress; }
	public void setsoldToAddress(String soldToAddress) { this.soldToAddress = soldToAddress; }
	
	public String getinvoiceNumber() { return this.invoiceNumber; }
	public void setinvoiceNumber(String invoiceNumber) { this.invoiceNumber = invoiceNumber; }
	
	public String getinvoiceDate() { return this.invoiceDate; }
	public void setinvoiceDate(String invoiceDate) { this.invoiceDate = invoiceDate; }
	
	public double getamountSubtotal() { return this.amountSubtotal; }
	public void setamountSubtotal(double amount_Subtotal) { this.amountSubtotal = amount_Subtotal; }
	
	public float getamountFreight() { return this.amountFreight; }
	public void setamountFreight(float amount_Freight) { this.amountFreight = amount_Freight; }
	
	public float getamountTax() { return this.amountTax; }
	public void setamountTax(float amount_Tax) { this.amountTax = amount_Tax; }
	
	public double getInvoiceTotalAmount() { return this.InvoiceTotalAmount; }
	public void setInvoiceTotalAmount(double InvoiceTotalAmount) { this.InvoiceTotalAmount = InvoiceTotalAmount; }
	
	public String getaccountName() { return this.accountName; }
	public void setaccountName(String accountName) { this.accountName = accountName; }
	
	public String getaccountType() { return this.accountType; }
	public void setaccountType(String accountType) { this.accountType = accountType; }
	
	public String getaccountID() { return this.accountID; }
	public void setaccountID(String accountID) { this.accountID = accountID; }
	
	public String getsupplierSwiftCode() { return this.supplierSwiftCode; }
	public void setsupplierSwiftCode(String supplierSwiftCode) { this.supplierSwiftCode = supplierSwiftCode; }
	
	public String getcurrency() { return this.currency; }
	public void setcurrency(String currency) { this.currency = currency; }
	
	public String getPONumber() { return this.PONumber; }
	public void setPONumber(String PONumber) { this.PONumber = PONumber; }
	
	public String getVendorName() { return vendorName; }
	public void setVendorName(String vendorName) { this.vendorName = vendorName; }
	
	@CustomProperty(name="factory.ignore", value="true")
	public boolean isApproved() { return approved; }
	public void setApproved(boolean approved) { this.approved = approved; }
	
	/**
	 * Only clears the approved flag and records no error, so a caller that wants a reason kept
	 * must also call addToErrors.
	 */
	public void reject() { approved = false; }
	
	public HashMap<String, String> getErrors()
	{
		return this.errors;
	}
	
	/**
	 * Keyed by code, so a second message with the same code replaces the first and each code is
	 * kept at most once.
	 */
	public void addToErrors(String code, String message) {
		
		this.errors.put(code, message);
	}
	
	/**
	 * Removing a code that is not present leaves the map unchanged.
	 */
	public void removeFromErrors(String code)
	{
		this.errors.remove(code);
	}

	/**
	 * An empty or blank date gives false, and a null date throws NullPointerException from trim
	 * inside P2PUtility.
	 */
	public static boolean isValidDateFormat(String inputDate, String datePattern) {
		
		return P2PUtility.isValidDateFormat(inputDate, datePattern);
	}
}
