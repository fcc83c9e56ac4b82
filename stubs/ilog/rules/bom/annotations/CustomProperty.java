// Stand-in for the rule engine's CustomProperty annotation (jrules-engine.jar), so that the XOM
// compiles without the engine. It is left out of the packaged jar.
package ilog.rules.bom.annotations;

public @interface CustomProperty {
	String name();
	String value();
}
