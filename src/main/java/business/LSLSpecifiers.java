/*
 * Holds the fixed lists that LSLCreator returns as the choices for rule events and rule scopes.
 * Keywords that LSLCreator does not handle by name still pass through its createLSLStatement as
 * rule=<event>.
 */
package business;

public interface LSLSpecifiers {
	
	public static final String[] sEvents = 	{
												"for_body_begin",
												"for_body_end",
												"while_body_begin",
												"while_body_end",
												"if_body_begin",
												"if_body_end",
												"do_while_body_begin",
												"do_while_body_end",
												"continue",
												"break",
												"method_call_begin",
												"method_call_end",
												"constructor",
												"dtrack",
												"atrack_method",
												"atrack_class",
												"finalize"
											};
	
	public static final String[] sScopes = { "class", "method" };
}
