package xom;

import java.util.LinkedHashMap;

/**
 * One line object of "line_items" as the ingestion layer sends it. Its keys are not fixed, so it
 * keeps them all, in the order in which they came, and is written back unchanged.
 */
public class LineItems extends LinkedHashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
