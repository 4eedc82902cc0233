package business;

import java.util.Vector;

public class LSLCreator implements LSLSpecifiers{
	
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
	
	public String[] getLSLBodyTemplate( String sJavaFileName ){
		
		String[] sLSL = {
							"begin auralspec",
							new StringBuffer().append( "specmodule " ).append( sJavaFileName ).toString(),
							new StringBuffer().append( "begin " ).append( sJavaFileName ).toString(),
							new StringBuffer().append( "end " ).append( sJavaFileName ).toString(),
							"end auralspec"
						};
		
		return sLSL;  
	}
	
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
		
		if( sKeyword != null ){
			if( sKeyword.equalsIgnoreCase( "dtrack" ) )
				sbLSL.append( new StringBuffer().append( " dtrack " ).append( sIdentifier ).toString() );
			else if( sKeyword.equalsIgnoreCase( "method_call_begin" ) ){
				sbLSL.append( new StringBuffer().append( " method=method_call_entry: \"" ).append( sIdentifier ).append( "\"" ).toString() );
				//Append the parameters if any
				if( objTokens.getNoofParameters() > 0 ){
					sbLSL.append( " param" );
					Vector vParameters = objTokens.getParameters();
					for( int iLoop = 0 ; iLoop < objTokens.getNoofParameters() ; iLoop++ ){
						if( iLoop > 0 )
							sbLSL.append( new StringBuffer().append( " and " ).append( vParameters.get( iLoop ) ).toString() );
						else	
							sbLSL.append( new StringBuffer().append( " " ).append( vParameters.get( iLoop ) ).toString() );
					}
				}	
			}else if( sKeyword.equalsIgnoreCase( "method_call_end" ) ){
				sbLSL.append( new StringBuffer().append( " method=method_call_exit: \"" ).append( sIdentifier ).append( "\"" ).toString() );
				//Append the parameters if any
				if( objTokens.getNoofParameters() > 0 ){
					sbLSL.append( " param" );
					Vector vParameters = objTokens.getParameters();
					for( int iLoop = 0 ; iLoop < objTokens.getNoofParameters() ; iLoop++ ){
						if( iLoop > 0 )
							sbLSL.append( new StringBuffer().append( " and " ).append( vParameters.get( iLoop ) ).toString() );
						else	
							sbLSL.append( new StringBuffer().append( " " ).append( vParameters.get( iLoop ) ).toString() );
					}
				}	
			}else if( sKeyword.equalsIgnoreCase( "finalize" ) )
				sbLSL.append( new StringBuffer().append(" finalize=\"").append( sIdentifier ).append("\"").toString() );
			else if( sKeyword.equalsIgnoreCase( "finally" ) )
				sbLSL.append( new StringBuffer().append(" finally=\"").append( sIdentifier ).append("\"").toString() );
			else if( sKeyword.equalsIgnoreCase( "constructor" ) )
				sbLSL.append( new StringBuffer().append(" classinstantiation=\"").append( sIdentifier ).append("\"").toString() );
			else if( sKeyword.equalsIgnoreCase( "super" ) )
				sbLSL.append( new StringBuffer().append(" super=\"").append( sIdentifier ).append("\"").toString() );	
			else if( sKeyword.equalsIgnoreCase( "atrack_method" ) || sKeyword.equalsIgnoreCase( "atrack_class" ) )
				sbLSL.append( new StringBuffer().append( " atrack when " ).append( sIdentifier ).append( "_begin until " ).append( sIdentifier ).append( "_end" ).toString() );
			else
				sbLSL.append( new StringBuffer().append( " rule=" ).append( sKeyword ).toString() );
		}	

		if( sMethod != null )
			sbLSL.append( new StringBuffer().append( " in method=" ).append( sMethod ).toString() );
		
		if( sClass != null )
			sbLSL.append( new StringBuffer().append( " in class=" ).append( sClass ).toString() );
		
		if( sPackage != null )
			sbLSL.append( new StringBuffer().append( " in package=" ).append( sPackage ).toString() );
		
		sbLSL.append( new StringBuffer().append( " using " ).append( objTokens.getInstrument() ).append( " ;" ).toString() );
		
		return sbLSL.toString();
	}
}
