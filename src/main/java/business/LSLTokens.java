/*
 * Carries the choices for one rule: scope (package, class, method and the method's parameters),
 * rule keyword and identifier, whether it is an activity, the instrument and the rule parameters.
 * LSLCreator reads these to write a rule statement. SoundCallsLibrary reads them to name the event
 * and to decide whether to make one patch or a START/END pair. It is Serializable, so a whole rule
 * can be written out along with its vectors.
 */
package business;

import java.io.Serializable;
import java.util.Vector;

public class LSLTokens implements Serializable{
	
	/***** Scope attributes ******/
	private String sClassName = null;
	private String sMethodName = null;
	private String sPackageName = null;
	
	/*** Scope method parameters for method scope **/
	private Vector vMethodScopeParameters;
	
	/*** Rule attributes ***/
	private String sKeyword = null; 
	private String sIdentifier = null;
	/**
	 * When true, SoundCallsLibrary makes a begin and an end patch for the rule instead of one
	 * patch.
	 */
	private boolean bActivity = false;
	
	/*** Other informations ***/
	private String sInstrument = null;
	private Vector vParameters = null;
	
	/**
	 * The arguments come in the order package, class, method, unlike the order in which the fields
	 * are declared.
	 */
	public LSLTokens( 	String sPackage, String sClass, String sMethod,
						Vector vMethodParameters, String sKeyword, String sIdentifier,
						boolean bActivity, String sInstrument, Vector vParameters ){
		
		this.sClassName = sClass;
		this.sPackageName = sPackage;
		this.sMethodName = sMethod;
		this.vMethodScopeParameters = vMethodParameters;
		this.sKeyword = sKeyword;
		this.sIdentifier = sIdentifier;
		this.sInstrument = sInstrument;
		this.bActivity = bActivity;
		this.vParameters = vParameters;
	}
	
	public LSLTokens(){
		
	}
	
	public String getClassName() {
		return sClassName;
	}
	public void setClassName(String className) {
		sClassName = className;
	}
	public String getMethodName() {
		return sMethodName;
	}
	public void setMethodName(String methodName) {
		sMethodName = methodName;
	}
	public String getPackageName() {
		return sPackageName;
	}
	public void setPackageName(String packageName) {
		sPackageName = packageName;
	}
	public String getKeyword() {
		return sKeyword;
	}
	public void setKeyword(String keyword) {
		sKeyword = keyword;
	}
	public String getIdentifier() {
		return sIdentifier;
	}
	public void setIdentifier(String identifier) {
		sIdentifier = identifier;
	}
	public String getInstrument() {
		return sInstrument;
	}
	public void setInstrument(String instrument) {
		sInstrument = instrument;
	}
	public Vector getParameters() {
		return vParameters;
	}
	public void setParameters(Vector parameters) {
		vParameters = parameters;
	}
	
	/**
	 * Returns -1 when no vector is set and 0 when the vector is empty, so callers testing for more
	 * than zero treat both as having no parameters.
	 */
	public int getNoofParameters(){
		if( vParameters == null )
			return -1;
		else
			return vParameters.size();
	} 
	
	/**
	 * Uses the same -1 rule for a null vector as getNoofParameters.
	 */
	public int getNoofMethodScopeParameters(){
		if( vMethodScopeParameters == null )
			return -1;
		else
			return vMethodScopeParameters.size();
	} 
	
	public boolean isActivity(){
		return bActivity;
	}
	
	public void setActivity( boolean bActivity ){
		this.bActivity = bActivity;
	}
	
	public Vector getMethodScopeParameters(){
		return vMethodScopeParameters;
	}
	
	public void setMethodScopeParameters( Vector vMethodScopeParameters ){
		this.vMethodScopeParameters = vMethodScopeParameters;
	}
}
