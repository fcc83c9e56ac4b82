// Stand-in for the rule engine's BusinessName annotation (jrules-engine.jar), so that the XOM
// compiles without the engine. It is left out of the packaged jar.
package ilog.rules.bom.annotations;

public @interface BusinessName {
	String value();
}
