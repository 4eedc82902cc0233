/*
 * Writes Java source patches that report program events to a remote receiver. The constructor
 * patch connects first and sends START, and the finalize patch sends END. getSoundCallPatches
 * makes one patch per LSLTokens. Every patch has the same shape: a marker comment, an opening
 * brace, an EventInfo built from the event details, and then the receiveEvent call in a try block
 * whose catch text closes both the try and the brace.
 */
package business;

import java.util.Vector;

public class SoundCallsLibrary implements SoundCallsConstants{
	
	//It creates a rmi module patch statement
	public String getImportStatementPatches( String sJavaFileName ){
		
		return sImportStatements;
	}
	
	/**
	 * Only this patch calls connectConfServer, and it does so before sending START. The other
	 * patches use the connection reference afterwards.
	 */
	public String getConstructorPatch( String sProgramName ){
		
		StringBuffer sbPatch = new StringBuffer();
			
		sbPatch.append( sPatchHeader );
		
		//To connect to the conf server
		sbPatch.append( sConnection );
		
		//StartTime notification
		sbPatch.append( "\n{" );
		sbPatch.append( sEventSendMethod ).append( " objEI = new " ).append( sEventSendMethod ).append( "(\"START\",false,null,null);\n" );
		sbPatch.append( sTryStatement );
		sbPatch.append( sSoundCallMethod ).append( "(\"" ).append( sProgramName ).append( "\", objEI);" );
		sbPatch.append( sCatchStatement );
		
		return sbPatch.toString();
	}
	
	/**
	 * Same block as the START patch, sending END, with no connect step.
	 */
	public String getFinalizePatch( String sProgramName ){
		
		StringBuffer sbPatch = new StringBuffer();
			
		sbPatch.append( sPatchHeader );
		
		//EndTime notification
		sbPatch.append( "\n{" );
		sbPatch.append( sEventSendMethod ).append( " objEI = new " ).append( sEventSendMethod ).append( "(\"END\",false,null,null);" );
		sbPatch.append( sTryStatement );
		sbPatch.append( sSoundCallMethod ).append( "(\"" ).append( sProgramName ).append( "\", objEI);" );
		sbPatch.append( sCatchStatement );
		
		return sbPatch.toString();
	}
	
	
	/**
	 * The result keeps the input order and holds one element per token. The element is a String
	 * for a plain rule, and a two-element Vector holding the begin patch and then the end patch
	 * for an activity rule. Callers must check which type each element is. The event name joins
	 * the non-null parts package, class, method, keyword and identifier with underscores. For
	 * class C, method run, keyword dtrack and identifier x, the name is C_run_dtrack_x and the
	 * last constructor argument is new Integer(x).
	 */
	public Vector getSoundCallPatches( String sProgramName, Vector vLSLTokens ){
		
		Vector vSoundCallPatches = new Vector(); 
		
		LSLTokens objLSL = null;
		
		String sPackageName = null, sClassName = null, sMethodName = null, sKeyword = null, sIdentifer = null;
		String sDtrack = "null";
		
		StringBuffer sbEventName = null, sbPatch = null;
		
		int iLoop = 0;
		
		for( ; iLoop < vLSLTokens.size() ; iLoop++ ){
			sbEventName = null;
			sbPatch = null;
			// Reset on each pass, so a dtrack value from one token never carries over to the next.
			sDtrack = "null";
			
			sbEventName = new StringBuffer();
			sbPatch = new StringBuffer();
			
			objLSL = (LSLTokens)vLSLTokens.get( iLoop );
			
			if( (sPackageName=objLSL.getPackageName()) != null ){
				sbEventName.append(sPackageName);
				sbEventName.append("_");
			}
				
			if( (sClassName=objLSL.getClassName()) != null ){
				sbEventName.append(sClassName);
				sbEventName.append("_");
			}	
			
			if( (sMethodName=objLSL.getMethodName()) != null ){
				sbEventName.append(sMethodName);
				sbEventName.append("_");
			}	
			
			// Only dtrack passes the identifier as an Integer argument. All other keywords pass
			// null.
			if( (sKeyword=objLSL.getKeyword()) != null ){
				if( sKeyword.equalsIgnoreCase( "dtrack" ) )
					sDtrack = "new Integer(" + objLSL.getIdentifier() + ")";
				else
					sDtrack = "null";
				
				sbEventName.append(sKeyword);
				sbEventName.append("_");
			}	
			
			if( (sIdentifer=objLSL.getIdentifier()) != null ){
				sbEventName.append(sIdentifer);
				sbEventName.append("_");
			}

			//Remove the last "_"
			int iLastIndex = sbEventName.toString().lastIndexOf('_');
			// Every part is appended with a trailing underscore, so the last one found is always
			// the trailing one. If every part is null, the name is empty and has no underscore to
			// remove.
			if(iLastIndex != -1){
				sbEventName.deleteCharAt(iLastIndex);
			}	
			
			//Activity based statement
			if( objLSL.isActivity() ){
				Vector vActivity = new Vector();
				
				// Copied while sbPatch is still empty, so the end patch starts from an empty
				// buffer too.
				StringBuffer sbTemp = new StringBuffer( sbPatch.toString() );
				
				//For begin event
				sbPatch.append( sPatchHeader );
				
				sbPatch.append( "\n{" ).append( sEventSendMethod ).append( " objEI = new " ).append( sEventSendMethod ).append( "( \"" ).append( sbEventName.toString() ).append( "\", true, \"START\", null);\n" );
				sbPatch.append( sTryStatement );
				
				sbPatch.append( sSoundCallMethod ).append( "( \"" ).append( sProgramName ).append( "\", objEI ); " );
				sbPatch.append( sCatchStatement );
				
				vActivity.add( sbPatch.toString() );
				
				//For end event
				sbTemp.append( sPatchHeader );
				
				sbTemp.append( "\n{" ).append( sEventSendMethod ).append( " objEI = new " ).append( sEventSendMethod ).append( "( \"" ).append( sbEventName.toString() ).append( "\", true, \"END\", null);\n" );
				sbTemp.append( sTryStatement );
				
				sbTemp.append( sSoundCallMethod ).append( "( \"" ).append( sProgramName ).append( "\", objEI ); " );
				sbTemp.append( sCatchStatement );
				
				vActivity.add( sbTemp.toString() );
				
				// Activity patches carry true with START or END and never a dtrack value.
				vSoundCallPatches.add( vActivity );
			}else{
				sbPatch.append( sPatchHeader );
				
				sbPatch.append( "\n{" ).append( sEventSendMethod ).append( " objEI = new " ).append( sEventSendMethod ).append( "( \"" ).append( sbEventName.toString() ).append( "\", false, null, " ).append( sDtrack ).append( ");\n" );
				sbPatch.append( sTryStatement );
			
				sbPatch.append( sSoundCallMethod ).append( "( \"" ).append( sProgramName ).append( "\", objEI ); " );
				sbPatch.append( sCatchStatement );
				
				vSoundCallPatches.add( sbPatch.toString() );
			}
		}
		System.out.println("OUT PATCHES!!!!!!!!!!!!!!!!");
		return vSoundCallPatches;
	}
}
