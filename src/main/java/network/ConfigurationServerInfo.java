package network;

import access.DatabaseConstants;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class ConfigurationServerInfo implements DatabaseConstants
{
 //the file holding the Configuration Server address as ip:port, copied into every decorated program
 private final String sConfigurationFilePath=CONF_SERVER_INFO+"/config.txt";
 private String sIPAddress=null;
 private String sPort=null;

 /**
  * Brief Description:
  * This constructor reads the Configuration Server address kept by an earlier run, if there is one.
 */
 public ConfigurationServerInfo()
 {
  // A missing file, an empty file (readLine gives null) or a line with no colon all land in the
  // catch. Both fields then stay null, and getNetworkInfo answers null.
  try
  {
   BufferedReader brConfig=new BufferedReader(new FileReader(sConfigurationFilePath));
   String sAddress=brConfig.readLine();
   brConfig.close();
   int iIndex=sAddress.lastIndexOf(':');
   sIPAddress=sAddress.substring(0,iIndex);
   sPort=sAddress.substring(iIndex+1);
  }
  catch(Exception e)
  {
   System.out.println("NO CONFIGURATION SERVER INFO");
  }
 }

 /**
  * Brief Description:
  * This method sets the Configuration Server address and keeps it in the configuration file.
  *
  * Parameters:
  * Two Strings containing the IP Address and the Port respectively.
 */
 public void setNetworkInfo(String sIPAddress,String sPort)
 {
  // The fields are set before the write, so a failed write still leaves this instance holding the
  // new address.
  this.sIPAddress=sIPAddress;
  this.sPort=sPort;
  try
  {
   FileWriter fwConfig=new FileWriter(sConfigurationFilePath);
   fwConfig.write(sIPAddress+":"+sPort);
   fwConfig.close();
  }
  catch(IOException ioe)
  {
   System.out.println("CONFIGURATION SERVER INFO NOT STORED");
  }
 }

 /**
  * Returns:
  * The IP Address and the Port, or null if no address was ever set.
 */
 public String[] getNetworkInfo()
 {
  if(sIPAddress==null)
  {
   return null;
  }
  return new String[]{sIPAddress,sPort};
 }

 public String getIPAddress()
 {
  return sIPAddress;
 }

 public String getPort()
 {
  return sPort;
 }
}
