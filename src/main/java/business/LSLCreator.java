/*
 * Builds statements in an aural specification language from user choices and serves the lists a
 * caller offers for those choices. Event names and scopes come from the constants inherited from
 * LSLSpecifiers, and instrument names come from an InstrumentLoader created once per instance.
 * getLSLBodyTemplate gives the begin/end frame for one specification module. createLSLStatement
 * turns one filled LSLTokens into a single notify rule line.
 */
package business;

import java.util.Vector;

public class LSLCreator implements LSLSpecifiers{
	
	/**
	 * Created in the constructor, so getInstrumentNames can rely on it being non-null.
	 */
	private InstrumentLoader objInstrumentLoader = null;
	
	public LSLCreator(){
		objInstrumentLoader = new InstrumentLoader();
	}
	
	public Vector getInstrumentNames(){
		return objInstrumentLoader.loadInstrumentNames();
	}
	
	public String[] getEvents(){
		return sEvents;
	}
	
	public String[] getScopes(){
		return sScopes;
	}
	
	/**
	 * For "Foo" the result is five lines in order: begin auralspec, specmodule Foo, begin Foo, end
	 * Foo, end auralspec. Rule lines are meant to go between the begin and end lines for Foo.
	 */
	public String[] getLSLBodyTemplate( String sJavaFileName ){
		
		String[] sLSL = {
							"begin auralspec",
							"specmodule " + sJavaFileName,
							"begin " + sJavaFileName,
							"end " + sJavaFileName,
							"end auralspec"
						};
		
		return sLSL;  
	}
	
	/**
	 * Appends clauses in a fixed order: notify, an optional all, the rule clause, then the method,
	 * class and package scopes, then the instrument. For example, keyword method_call_begin,
	 * identifier foo, parameters a and b, class C and instrument piano give: notify
	 * method=method_call_entry: "foo" param a and b in class=C using piano ;
	 */
	public String createLSLStatement( LSLTokens objTokens ){
		StringBuffer sbLSL = new StringBuffer();
		
		String sKeyword = objTokens.getKeyword();	//Could be null if no selection from keyword
		String sIdentifier = objTokens.getIdentifier();	//Could be null if no identifier
		String sMethod = objTokens.getMethodName();	//Could be null
		String sClass = objTokens.getClassName();	//Could be null
		String sPackage = objTokens.getPackageName();	//Could be null
		
		sbLSL.append( "notify" ); //Fixed token for all rules
		
		//Token to specify rule for all scopes 
		if( (sPackage == null) && (sMethod == null) && (sClass == null) )
			sbLSL.append( " all" );
		
		// With no keyword there is no rule clause, and the identifier is ignored. Any keyword not
		// matched below, such as the loop and if events, becomes rule=<keyword>.
		if( sKeyword != null ){
			if( sKeyword.equalsIgnoreCase( "dtrack" ) )
				sbLSL.append( " dtrack " + sIdentifier );
			else if( sKeyword.equalsIgnoreCase( "method_call_begin" ) ){
				sbLSL.append( " method=method_call_entry: \"" + sIdentifier + "\"" );
				//Append the parameters if any
				if( objTokens.getNoofParameters() > 0 ){
					sbLSL.append( " param" );
					Vector vParameters = objTokens.getParameters();
					for( int iLoop = 0 ; iLoop < objTokens.getNoofParameters() ; iLoop++ ){
						if( iLoop > 0 )
							sbLSL.append( " and " + vParameters.get( iLoop ) );
						else	
							sbLSL.append( " " + vParameters.get( iLoop ) );
					}
				}	
			}else if( sKeyword.equalsIgnoreCase( "method_call_end" ) ){
				sbLSL.append( " method=method_call_exit: \"" + sIdentifier + "\"" );
				//Append the parameters if any
				if( objTokens.getNoofParameters() > 0 ){
					sbLSL.append( " param" );
					Vector vParameters = objTokens.getParameters();
					for( int iLoop = 0 ; iLoop < objTokens.getNoofParameters() ; iLoop++ ){
						if( iLoop > 0 )
							sbLSL.append( " and " + vParameters.get( iLoop ) );
						else	
							sbLSL.append( " " + vParameters.get( iLoop ) );
					}
				}	
			}else if( sKeyword.equalsIgnoreCase( "finalize" ) )
				sbLSL.append( " finalize=\"" + sIdentifier + "\"" );
			else if( sKeyword.equalsIgnoreCase( "finally" ) )
				sbLSL.append( " finally=\"" + sIdentifier + "\"" );
			else if( sKeyword.equalsIgnoreCase( "constructor" ) )
				sbLSL.append( " classinstantiation=\"" + sIdentifier + "\"" );
			else if( sKeyword.equalsIgnoreCase( "super" ) )
				sbLSL.append( " super=\"" + sIdentifier + "\"" );	
			else if( sKeyword.equalsIgnoreCase( "atrack_method" ) || sKeyword.equalsIgnoreCase( "atrack_class" ) )
				sbLSL.append( " atrack when " + sIdentifier + "_begin until " + sIdentifier + "_end" );
			else
				sbLSL.append( " rule=" + sKeyword );
		}	

		// Each non-null scope adds its own in clause, so a statement can name a method, a class
		// and a package together.
		if( sMethod != null )
			sbLSL.append( " in method=" + sMethod );
		
		if( sClass != null )
			sbLSL.append( " in class=" + sClass );
		
		if( sPackage != null )
			sbLSL.append( " in package=" + sPackage );
		
		// The instrument is always added, and the statement always ends with a space and a
		// semicolon.
		sbLSL.append( " using " + objTokens.getInstrument() + " ;" );
		
		return sbLSL.toString();
	}
}
