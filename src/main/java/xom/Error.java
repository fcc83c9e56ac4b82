package xom;

/**
 * An error that a rule records on Input with addToErrors. It is written into the JSON response
 * under "errors", as an object with its code and its message.
 */
public class Error {
	private String errorCode;
	private String errorMessage;

	public String getErrorCode() { return errorCode; }
	public void setErrorCode(String errorCode) { this.errorCode = errorCode; }

	public String getErrorMessage() { return errorMessage; }
	public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
