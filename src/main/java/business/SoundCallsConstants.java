/*
 * Holds the Java source fragments that SoundCallsLibrary joins into code patches. Each patch makes
 * an EventInfo and passes it to receiveEvent inside a try block whose catch also closes the
 * surrounding brace block.
 */
package business;

public interface SoundCallsConstants {
	
	public static final String sImportStatements = "import rmi.*;\n";
	
	public static final String sPackageName = "";
	
	public static final String sConnection =  "Connection.connectConfServer();";
											
	public static final String sSoundCallMethod = "Connection.getConnectionReference().receiveEvent";
											
	public static final String sEventSendMethod = "EventInfo";
	
	public static final String sTryStatement =  "\ntry{";
	
	public static final String sCatchStatement = "\n}catch(Exception e){}\n }\n";
	
	public static final String sPatchHeader = "\n/*\n\tJLISTEN_HEXAGUN\n*/\n";
}
