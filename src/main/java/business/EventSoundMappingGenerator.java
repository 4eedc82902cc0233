/*
 * Builds an event name for each LSLTokens entry from its non-null parts and maps it to an
 * EventSoundMapping carrying that token's instrument. The mappings are kept in one table for one
 * program name, and the table is saved as a serialized file. The program name should be set before
 * generating, because it forms the file path. getEventSoundMappings serves the table from memory
 * for the same name, or reloads it from its file for another name.
 */
package business;

import access.Database;
import access.DatabaseConstants;

import java.util.Hashtable;
import java.util.Vector;

public class EventSoundMappingGenerator implements DatabaseConstants
{
 private Hashtable htEventSound=null;
 private String sProgramName=null;
 
 public EventSoundMappingGenerator()
 {
  htEventSound=new Hashtable();
 }
 
 public EventSoundMappingGenerator(String sProgramName)
 {
  htEventSound=new Hashtable();	 
  this.sProgramName=sProgramName;
 }
 
 public void generateEventSoundMappings(Vector vLSLTokens) 
 {
  LSLTokens objLSL=null;
  String sPackageName=null;
  String sClassName=null;
  String sMethodName=null;
  String sKeyword=null;
  String sIdentifer=null;
  
  EventSoundMapping objESM=null;
  StringBuffer sbEventName=null;
   
  // Equal event names overwrite earlier entries, and time and pitch keep their defaults.
  for(int iLoop=0;iLoop<vLSLTokens.size();iLoop++)
  {
    objLSL=(LSLTokens)vLSLTokens.get(iLoop);  
    objESM=new EventSoundMapping();
    sbEventName=new StringBuffer();
	
	
    if((sPackageName=objLSL.getPackageName())!=null)
    {
     sbEventName.append(sPackageName);
	 sbEventName.append("_");
    }
	
	if((sClassName=objLSL.getClassName())!=null)
	{
     sbEventName.append(sClassName);
     sbEventName.append("_");	 
	} 
	
	if((sMethodName=objLSL.getMethodName())!=null)
	{
	  sbEventName.append(sMethodName);
	  sbEventName.append("_");
	}
	
	if((sKeyword=objLSL.getKeyword())!=null)
	{
	  sbEventName.append(sKeyword);
	  sbEventName.append("_");
	}
	
	if((sIdentifer=objLSL.getIdentifier())!=null)
	{
	  sbEventName.append(sIdentifer);
	  sbEventName.append("_");
	}
	
	//drop the trailing separator
	int iLastIndex=sbEventName.toString().lastIndexOf('_');
	
	// For example, package "p", class "C" and keyword "k" with the other parts null gives
	// "p_C_k_", and dropping the last '_' leaves "p_C_k". An empty buffer gives -1, so nothing is
	// deleted.
	if(iLastIndex!=-1)
	{
	 sbEventName.deleteCharAt(iLastIndex);
	}
	
	objESM.setEventName(sbEventName.toString());
	objESM.setSoundVariable(objLSL.getInstrument());
	  
	htEventSound.put(objESM.getEventName(),objESM);
  }  
  
  storeEventSoundMappings();
 }
 
 public String getProgramName()	
 {
  return sProgramName;	 
 }
 
 public void setProgramName(String sProgramName)
 {
  this.sProgramName=sProgramName;	 
 }
 
 public void storeEventSoundMappings()
 {
  Database objDB=new Database();
  objDB.writeObject("../JLISTEN/LISTENER/JL_EVENT_SOUND_MAPPINGS"+sProgramName+EVENT_SOUND_MAPPINGS_FILE_EXTENSION,htEventSound);
 }
 
 /**
  * On a case-insensitive name match the cached table is returned. Otherwise the name is switched
  * and the file is read, so a missing file yields a null table.
  */
 public Hashtable getEventSoundMappings(String sProgramName)
 {
  if((this.sProgramName!=null)&&(this.sProgramName.equalsIgnoreCase(sProgramName)))
  return htEventSound;
  else
  this.sProgramName=sProgramName;
  
  Database objDB=new Database();
  try
   {
    htEventSound=(Hashtable)objDB.readObject("../JLISTEN/LISTENER/JL_EVENT_SOUND_MAPPINGS"+sProgramName+EVENT_SOUND_MAPPINGS_FILE_EXTENSION);
    return htEventSound;
   }
  catch(Exception e)
   {
	System.out.println("EXCEPTION NULL ESM GENERATOR");  
    return null;  
   } 
 } 
}
