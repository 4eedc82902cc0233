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
 
 
 public FileManager()
 {
  File fLSLDir=new File(sLSLPath);
  
  if(!(fLSLDir.exists()))
  fLSLDir.mkdirs();
  
 } 
 
 private void writeDecoratedCode(String sJavaFilePath,Parse objParse)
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
    
   }
   catch(IOException e) 
   { 
	System.out.println("DECORATED FILE EXCEPTION");
   }
  }
  
 }

 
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
  String sImportConnection="";
  String sDecorated=sDecoratedPath+sJavaFileName+"/";
  String sRMIinDecorated=sDecorated+sRMIPackage+"/";
  String sNetworkinDecorated=sDecorated+sNetworkPackage+"/";
  
  System.out.println("DECORATED PATH="+sDecorated);
  System.out.println("RMI PATH="+sRMIinDecorated);
  
  int iChar=-1;
  
  File fRMIPackage=new File(sRMIinDecorated);
  File fDecoratedPackage=new File(sDecorated);
  File fNetworkPackage=new File(sNetworkinDecorated);
  System.out.println("Decorated Package made status : "+fDecoratedPackage.mkdirs());
  System.out.println("RMI PACKAGE MADE STATUS : "+fRMIPackage.mkdirs());
  System.out.println("Network PACKAGE MADE STATUS : "+fNetworkPackage.mkdirs());
  try 
  {
   
   System.out.println("Event Info Path"+sEventInfoPath);
   fileCopy(sEventInfoPath,sRMIinDecorated+"EventInfo.class");
   fileCopy(sStubPath,sNetworkinDecorated+"ConfigurationServer_Stub.class");
   fileCopy(sSkelPath,sNetworkinDecorated+"ConfigurationServer_Skel.class");
   fileCopy(sConfigurationFilePath,sRMIinDecorated+"config.txt");
   fileCopy(sRMIPath,sRMIinDecorated+"ExecPlatformInterface.class");
   fileCopy("execplatform/ListenerInterface.class",sRMIinDecorated+"ListenerInterface.class");
   fileCopy("execplatform/AuralizerInterface.class",sRMIinDecorated+"AuralizerInterface.class");
  fileCopy("execplatform/ConfServerInterface.class",sRMIinDecorated+"ConfServerInterface.class");    
  fileCopy(sConnectionFilePath,sRMIinDecorated+"Connection.java");
  writeDecoratedCode(sDecorated+"/"+sJavaFileName+".java",objParse);
      
   
   }
  catch(Exception e)
  {
	e.printStackTrace();
   System.out.println("EXCEPTION FILE MANAGER");
  }
  return true; 
 }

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
   if(iSize==0) return false;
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
