package business;

import access.Database;
import access.DatabaseConstants;

import java.rmi.Naming;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import javax.rmi.PortableRemoteObject;

import network.ConfigurationServerInfo;

import query.Parse;

import rmi.AuralizerInterface;

import unnamed.Decorator;

/**
 * Holds one config reader, LSL creator and file manager for its lifetime, plus an in-memory cache
 * of LSL tokens keyed by Java file name.
 */
public class AuralizerManager implements DatabaseConstants
{
 //objects used by the class
 private ConfigurationServerInfo objCSI=null;
 private LSLCreator objLSLCreator=null;
 private FileManager objFM=null;
 private Hashtable htLSLTokens=null;
 private EventSoundMappingGenerator objESMG=null;
 private AuralizerInterface objAI;
 
 /**
  * Brief Description:
  * This constructor is used to create the objects required by the class as well as create the necesary
  * folders used by the application.
 */
 public AuralizerManager()
 {
  
  //create the necessary directories and files
  Database objDB=new Database();
  // Folders are made before anything else, so later writes to the DatabaseConstants folders find
  // them present.
  objDB.createFolders();
  
  //instantiate the objects required
  objCSI=new ConfigurationServerInfo();
  objLSLCreator=new LSLCreator();
  objFM=new FileManager(); 
  htLSLTokens=new Hashtable();
 
 }
 
 
 /**
  * Brief Description:
  * This method is used to connect the application to the rmi image of the Configuration Server
  * 
  * Parameters:
  * No parameters are passed to this method
  * 
  * Returns:
  * This method returns a Boolean, and indicates success or failure.
 */
 
 private boolean connectConfServer()
 {
  // A fresh lookup is made on every call, so the address and port are whatever objCSI holds at
  // that moment. The server must be bound under the name AURALISER_SERVER.
  try
  {  
   System.out.println(objCSI.getIPAddress()+":"+objCSI.getPort());
   //connect to the ConfServer
   Remote objRemote=Naming.lookup("rmi://"+objCSI.getIPAddress()+":"+objCSI.getPort()+"/AURALISER_SERVER");
   
   // If the bound object is of another type, narrow throws, and the catch below turns that into
   // false.
   objAI=(AuralizerInterface)PortableRemoteObject.narrow(objRemote,AuralizerInterface.class);

   if(objAI==null)
   {
    System.out.println("AURALIZER NOT CONNECTED");
    return false;
   }
   return true; 
   
  }
  
  catch(Exception e)
  {
   System.out.println("Exception at AURALISER Interface Communicator");
   return false;
  }
 }
  
/**
    *  Brief Description :
    *       This method creates an instance of EventSoundMappingGenerator class and calls the
    *       methods of the newly created object, to generate the mappings between the Events 
    *       and Sounds to be played back.
    *       
    *  Parameters :
    *       The program's name as a String and a Vector holding the LSL tokens.
    *       
    *  Returns :
    *       This method does not return a value.
   */ 

public void generateEventSoundMappings(String sProgramName,Vector vLSLTokens)
{
 // Each call builds a new generator, so mappings held in memory for an earlier program are
 // dropped. The generator also writes the new mappings to disk.
 objESMG=new EventSoundMappingGenerator();
 objESMG.setProgramName(sProgramName);
 objESMG.generateEventSoundMappings(vLSLTokens);
}

public Hashtable getEventSoundMappings(String sProgramName)
{
 // objESM is set only by generateEventSoundMappings, so calling this first throws
 // NullPointerException. A different program name makes the generator reload that program's
 // mappings from disk.
 return objESMG.getEventSoundMappings(sProgramName); 
} 
  
  
  
  /**
   * Brief Description:
   * This method is used to register the Auralized Program with the Auralizer Interface to the
   * Auralizer.
   * 
   * Parameters:
   * The program's name is passed to this method as a String parameter
   * 
   * Returns:
   * This method returns a boolean value indicating success or failure.
  */
  
 public boolean registerAuralizedProgram(String sProgramName,Hashtable htEventSoundMapping)
 { 
  // Reconnects on every call. A failed lookup returns false without calling the remote side.
  if(!connectConfServer()) return false; 
  try 
   {
    boolean bStatus=objAI.registerAuralizedProgram(sProgramName,htEventSoundMapping);
    return bStatus;
   }
   catch(RemoteException re)
   {
     System.out.println("remote exception REGISTER AURALISER");
     return false;
   } 
  
 }
  
  /**
   * Brief Description:
   * This method is used to un-register the specified program from the Auralizer through the Auralizer Interface.
   * 
   * Parameters:
   * The program's name is passed as a String parameter to this method.
   * 
   * Returns:
   * This method returns a boolean value indicating success of failure.
  */
  
 public boolean unRegisterAuralizedProgram(String sProgramName)
 {
  // Same reconnect-then-call pattern as registerAuralizedProgram.
  if(!connectConfServer()) return false;
  try
  {
   boolean bStatus=objAI.unRegisterAuralizedProgram(sProgramName);
   return bStatus;
  }
  catch(RemoteException re)
  {
   System.out.println("remote exception UNREGISTER AURALISER");
   return false;
  } 
 }  
  
  /**
   *  Brief Description:
   *     This method is used to set the network information.
   *     
   *  Parameters:
   *     Two Strings containing the IP Address and the Port respectively, are passed as parameters to this method.
   *     
   *  Returns:
   *     This method does not return a value.
  */
  
 public void setNetworkInfo(String sIPAddress,String sPort)
 {
  objCSI.setNetworkInfo(sIPAddress,sPort);
 }

 
  /**
   *  Brief Description:
   *     This method is used to get the stored the network information. The user needs to ensure that they
   *     have set the value first.
   *     
   *  Parameters:
   *     No parameters are passed to this method
   *     
   *  Returns:
   *     The method returns an array containing to String values corresponding to the IP Address and the
   *     Port respectively.The String array returned, is null, if no value was set previously.
  */
 
 public String[] getNetworkInfo()
 {
  return objCSI.getNetworkInfo();
 }
 
  /**
   *  Brief Description:
   *      This method is used to get the event keywords.
   *      
   *  Parameters:
   *      No parameters are passed to this method.
   *      
   *  Returns:
   *      This method returns an array of Strings containing the keywords. In case of unsuccessful retrieval
   *      the method returns a null String array.
  */
   
 public String[] getEvents()
 {
  return objLSLCreator.getEvents();
 }
  
  
    /**
   *  Brief Description:
   *      This method is used to get the event Scopes.
   *      
   *  Parameters:
   *      No parameters are passed to this method.
   *      
   *  Returns:
   *      This method returns an array of Strings containing the Scopes. In case of unsuccessful retrieval
   *      the method returns a null String array.
  */
  
 public String[] getScopes()
 {
  return objLSLCreator.getScopes(); 
 }
  
 public Vector getInstrumentNames(){
     
     return objLSLCreator.getInstrumentNames();
     
 }
  
  
  /**
   *  Brief Description:
   *      This method is used to get the body of the LSL template, with its parts replaced with the necessary
   *      information.
   *      
   *  Parameters:
   *      This method takes a String, specifying the file name.
   *      
   *  Returns:
   *      This method returns a String array containing the LSL body. 
  */
 
 public String[] getLSLBodyTemplate(String sJavaFileName)
 {
  return objLSLCreator.getLSLBodyTemplate(sJavaFileName);
 }
 
   /**
   *  Brief Description:
   *      This method is used to process the GUI driven user input and generate the actual LSL statement.
   *      
   *  Parameters:
   *      This method takes a LSLTokens as a parameter. The object variable should hold all the user inputs
   *      through the GUI, and must be prior to call this method.
   *      
   *  Returns:
   *      This user returns the LSL statement in the form of a String.
  */
 
 
 public String createLSLStatement(LSLTokens objTokens)
 {
  return objLSLCreator.createLSLStatement(objTokens);
 }
 
    /**
   *  Brief Description:
   *      This method is used to decorate the Java code.
   *      
   *  Parameters:
   *      The first parameter is the name of the Java file, the second its path and the third a Vector
   *      holding the LSL tokens.
   *      
   *      The code assumes that user has provided the entire path of the Java file as a String parameter.
   *       
   *  Returns:
   *      The method returns a Boolean value. To indicate the success or failure of the process.
  */  
 
 public boolean decorate(String sJavaFileName,String sJavaFilePath,Vector vLSLTokens)
 {
  
  Decorator objDecorator=new Decorator();
  Parse objParse=objDecorator.decorate(sJavaFileName,sJavaFilePath,vLSLTokens);
  // The Parse from Decorator is passed on unchecked. For a null Parse the support files are still
  // copied, but the result is false because no decorated source is written.
  return objFM.createInstrumentedPackage(sJavaFileName,objParse);
 }
 
 
  /**
   *  Brief Description:
   *      This method is used to store the LSL in a file corresponding to the Java file.
   *      
   *  Parameters:
   *      The method accepts the String array containing the LSL as well as the name of the Java file, as 
   *      parameters.
   *      
   *  Returns:
   *      It returns a boolean value to indicate success or failure.
  */
 
 public boolean storeLSLFile(String[] sLSL,String sJavaFileName)
 {
  return objFM.storeLSLFile(sLSL,sJavaFileName);
 }
 

 public LSLTokens createLSLToken(String sPackage,String sClass,String sMethod,Vector vMethodScopeParameters,String sKeyword,String sIdentifier,boolean bActivity,String sInstrument,Vector vParameters)
 {
  LSLTokens objLSLTokens=new LSLTokens(sPackage,sClass,sMethod,vMethodScopeParameters,sKeyword,sIdentifier,bActivity,sInstrument,vParameters);
  
  return objLSLTokens; 
 }
  
 public boolean storeLSLTokens(String sJavaFileName,Vector vLSLTokens)
 {
  Database objDB=new Database();
  
  try
  {
   // The cache is updated before the write and kept even if the write fails. Hashtable rejects a
   // null name or Vector with NullPointerException, which the catch turns into false with nothing
   // cached.
   htLSLTokens.put(sJavaFileName,vLSLTokens);
   return objDB.writeObject(LSL_TOKENS+sJavaFileName+LSL_TOKENS_FILE_EXTENSION,vLSLTokens); 
  }
  catch(Exception e)
  {
   System.out.println("NULL LSL TOKENS");
   return false;
  }  
 }
 
 public Vector retrieveTokens(String sJavaFileName)
 {
  Database objDB=new Database();
 
  try
  {
   // Reads from disk only, never from the cache. A missing file gives null. A stored object that
   // is not a Vector throws ClassCastException, caught as null.
   return (Vector)objDB.readObject(LSL_TOKENS+sJavaFileName+LSL_TOKENS_FILE_EXTENSION);
  }
  catch(Exception e)
  {
   System.out.println("NULL LSL TOKENS");
   return null;
  }
  
 }
 
 
 public Vector getLSLTokens(String sJavaFileName)
 {
  try
  {
   // Looks in the cache only, so tokens saved in an earlier run are not found here; retrieveTokens
   // reads those from disk. A null name throws in Hashtable.get and returns null.
   return (Vector)htLSLTokens.get(sJavaFileName);
  }
  catch(Exception e)
  {
   System.out.println("LSL TOKEN NOT FOUND");
   return null;
  }
 }
  
}
