/*
 * Lays out the on-disk output for an instrumented Java file. Generated LSL lines are stored under
 * the lsl folder. Each Java file also gets a decorated folder with rmi and network subfolders,
 * copies of prebuilt support files, and the decorated source printed from a Parse tree. All paths
 * are relative to the working directory, and results come back as booleans, with failures also
 * printed to the console.
 */
package business;

import access.DatabaseConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import query.Node;
import query.Parse;

public class FileManager implements DatabaseConstants
{ 
 private final String sMainPath="../../JLISTEN";
 private final String sLSLPath="../../JLISTEN/lsl/";
 private final String sDecoratedPath="../../JLISTEN/decorated/";
 private final String sRMIInterface="ExecPlatformInterface.class";
 private final String sActualFilesPath="execplatform";
 private final String sStubPath=sActualFilesPath+"/ConfigurationServer_Stub.class";
 private final String sSkelPath=sActualFilesPath+"/ConfigurationServer_Skel.class";
 private final String sRMIPath=sActualFilesPath+"/ExecPlatformInterface.class";
 private final String sEventInfoPath=sActualFilesPath+"/EventInfo.class";
 private final String sConnectionFilePath=sActualFilesPath+"/Connection.java";
 private final String sConfigurationFilePath=CONF_SERVER_INFO+"/config.txt";
 private final String sImportConnectionHeader="package ";
 
 private final String sRMIPackage="rmi"; 
 private final String sNetworkPackage="network";
 
 
 /**
  * Only the lsl folder is made here; the decorated folders are created per file in
  * createInstrumentedPackage.
  */
 public FileManager()
 {
  File fLSLDir=new File(sLSLPath);
  
  if(!(fLSLDir.exists()))
  fLSLDir.mkdirs();
  
 } 
 
 /**
  * Prints the parse tree from its root, with the parse's comment list, into the given path and
  * replaces any existing file. Returns false when the parse is null or writing fails.
  */
 private boolean writeDecoratedCode(String sJavaFilePath,Parse objParse)
 {
  
  if(objParse!=null)
  {
   Node objRoot=null;
   File fDecoratedFile=null;
   FileWriter fwDecoratedFile=null;
   try 
   {	
	System.out.println("============="+sJavaFilePath);
	objRoot=objParse.getRoot();
    fDecoratedFile=new File(sJavaFilePath);
    fwDecoratedFile=new FileWriter(fDecoratedFile);
    objRoot.print(objParse.getCommentList(),fwDecoratedFile);
    fwDecoratedFile.close();
    return true;
   }
   catch(IOException e) 
   { 
	System.out.println("DECORATED FILE EXCEPTION");
   }
  }
  return false;
 }

 
 /**
  * Writes each array entry followed by a newline to a file named exactly as given, with no
  * extension added. A null array or any write failure returns false.
  */
 public boolean storeLSLFile(String[] sLSL,String sJavaFileName)
 {
  FileWriter fwLSL=null;
  
  try
  {
   fwLSL=new FileWriter(sLSLPath+sJavaFileName); 
   
   for(int iLoop=0;iLoop<sLSL.length;iLoop++)
   {
    fwLSL.write(sLSL[iLoop]);
    fwLSL.write('\n');
   }

   
   fwLSL.close();
   return true;
  }
  
  catch(Exception e)
  {
   System.out.println("NULL EXCEPTION LSL STORAGE");
   return false;
  }
 }
 
 public boolean createInstrumentedPackage(String sJavaFileName,Parse objParse)
 {
  // For "Foo" this yields ../../JLISTEN/decorated/Foo/ with rmi/ and network/ beneath it. The
  // mkdirs results are only printed, since they are false when a folder already exists.
  String sDecorated=sDecoratedPath+sJavaFileName+"/";
  String sRMIinDecorated=sDecorated+sRMIPackage+"/";
  String sNetworkinDecorated=sDecorated+sNetworkPackage+"/";
  
  System.out.println("DECORATED PATH="+sDecorated);
  System.out.println("RMI PATH="+sRMIinDecorated);
  
  boolean bComplete=true;
  
  File fRMIPackage=new File(sRMIinDecorated);
  File fDecoratedPackage=new File(sDecorated);
  File fNetworkPackage=new File(sNetworkinDecorated);
  System.out.println("Decorated Package made status : "+fDecoratedPackage.mkdirs());
  System.out.println("RMI PACKAGE MADE STATUS : "+fRMIPackage.mkdirs());
  System.out.println("Network PACKAGE MADE STATUS : "+fNetworkPackage.mkdirs());
  try 
  {
   
   System.out.println("Event Info Path"+sEventInfoPath);
   // The &= operator always evaluates its right side, so every copy is attempted and any single
   // failure makes the overall result false.
   bComplete&=fileCopy(sEventInfoPath,sRMIinDecorated+"EventInfo.class");
   // the rmic stub and skeleton may be missing: RMI makes its stubs itself since Java 5
   fileCopy(sStubPath,sNetworkinDecorated+"ConfigurationServer_Stub.class");
   fileCopy(sSkelPath,sNetworkinDecorated+"ConfigurationServer_Skel.class");
   bComplete&=fileCopy(sConfigurationFilePath,sRMIinDecorated+"config.txt");
   bComplete&=fileCopy(sRMIPath,sRMIinDecorated+"ExecPlatformInterface.class");
   bComplete&=fileCopy("execplatform/ListenerInterface.class",sRMIinDecorated+"ListenerInterface.class");
   bComplete&=fileCopy("execplatform/AuralizerInterface.class",sRMIinDecorated+"AuralizerInterface.class");
  bComplete&=fileCopy("execplatform/ConfServerInterface.class",sRMIinDecorated+"ConfServerInterface.class");    
  bComplete&=fileCopy(sConnectionFilePath,sRMIinDecorated+"Connection.java");
  bComplete&=writeDecoratedCode(sDecorated+"/"+sJavaFileName+".java",objParse);
      
   
   }
  catch(Exception e)
  {
	e.printStackTrace();
   System.out.println("EXCEPTION FILE MANAGER");
   return false;
  }
  return bComplete; 
 }

 /**
  * Copies the file in one read sized by available(). An empty source returns false after the
  * destination file has already been created, and an IOException is printed and returns false.
  */
 public boolean fileCopy(String sSource,String sDestination)
 {
  FileInputStream fis;
  FileOutputStream fos;
  byte[] bArray=null;
  
  try
  {
   fis=new FileInputStream(sSource);
   fos=new FileOutputStream(sDestination);
   System.out.println("\n\nInput File Path : "+new File(sSource).getAbsolutePath());
   System.out.println("\n\nOutput File Path : "+new File(sDestination).getAbsolutePath());
   int iSize=fis.available();
   if(iSize==0)
   {
    fis.close();
    fos.close();
    return false;
   }
   bArray=new byte[iSize];
   System.out.println("Bytes Read : "+fis.read(bArray));
   fos.write(bArray);
   fis.close();
   fos.close();
   return true;
  }
  catch(IOException ioe)
  {
   ioe.printStackTrace();
   return false;
  }
 }
 
}
