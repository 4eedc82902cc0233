package access;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Database implements DatabaseConstants
{
 
 /**
    *  Brief Description :
    *       This method simply creates the physical folders used to store various artifacts used in the 
    *       application. 
    *       
    *  Parameters :
    *       No Parameters are passed to this method
    *       
    *  Returns :
    *       This method simply returns a void, as it does not have to indicate success or failure to anyone.
    *       
   */ 

public void createFolders()
 {
  // mkdirs does nothing for folders that already exist, and its result is not checked, so this can
  // run on every start. writeObject needs these folders to exist because it creates no folders
  // itself.
  File fFolder=new File(EVENT_KEYWORDS);
  fFolder.mkdirs();	
  
  fFolder=new File(CONF_SERVER_INFO);
  fFolder.mkdirs();	
  
  
  fFolder=new File(EVENT_SOUND_MAPPINGS);
  fFolder.mkdirs();	
 
  fFolder=new File(LSL_TOKENS);
  fFolder.mkdirs();	
  
  
 }


/**
    *  Brief Description :
    *       This method simply reads an object from a file and returns it.
    *       
    *  Parameters :
    *       A File name is of type String is passed to this method. This string consists of either the absolute
    *       or relative path of the file.
    *       
    *  Returns :
    *       This method returns the Object read from the file, if it is read or Null to indicate that the read was 
    *       unsuccessful.
    *       
   */  
  
  
 public Object readObject(String sFileName)
 {
  // A missing file, a broken stream and an unknown class all return null, the same as a null name.
  // writeObject never stores null, so null here always means the read failed.
  if(sFileName==null) return null;
  
  try(FileInputStream objFIS=new FileInputStream(sFileName);ObjectInputStream objOIS=new ObjectInputStream(objFIS))
  {
   return objOIS.readObject();
  }
  
  catch(IOException e)
  {
   return null;
  }
  catch(ClassNotFoundException cnfe) 
  {
   return null;
  }
 }
 
 
 
 /**
    *  Brief Description :
    *       This method simply writes an object to a file. Prior to writing the object the method first
    *       ensures that the validity of the arguments passed. If data already exists in the file then it is overwritten 
    *       with new data.
    *       
    *  Parameters : 
    *       A file of type String and an object of type Object are passed as parameters to this method. The File parameter
    *       can be either the relative or the absolute path of the file in which the data has to be stored.
    *       
    *  Returns :
    *       The return type of this method is of type Boolean. It returns True if the data was successfully written and
    *       False if the write was unsuccessful.
    *       
   */ 
 
 public boolean writeObject(String sFileName,Object objData)
 {
  if((sFileName==null)||(objData==null)) return false;
  
  try
  {
    File fFile=new File(sFileName);
    // The delete result is ignored. A missing file is fine because the stream below creates it.
    fFile.delete();
  
    // The parent folder must already exist, or the resulting IOException returns false.
    FileOutputStream objFOS=new FileOutputStream(sFileName);
    ObjectOutputStream objOOS=new ObjectOutputStream(objFOS);
    objOOS.writeObject(objData);
    objOOS.close();
    return true;
  }
  
  catch(IOException e)
  {
   return false;
  }
 }
 
 
  }
