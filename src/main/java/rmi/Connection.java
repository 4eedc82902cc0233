package rmi;

import java.io.File;
import java.io.FileReader;
import java.rmi.Naming;
import java.util.StringTokenizer;

import javax.rmi.PortableRemoteObject;

/**
 * Looks up the exec platform over RMI using a host and port read from a config file. All state is
 * static and shared by every caller.
 */
public class Connection
{

    //Interface
    private static ExecPlatformInterface objEPI=null;

    //Record The IP Address Of The Machine Where The Exec Platform Would Be Running
    private static String sIPAddress=null;

    //Record The port Address Where The Communication Would Take Place
    private static String sPort=null;

    //Configuration File Path
    private final static String sConfigurationPath ="rmi/config.txt";
    private static File fConfig=null;

    /**
     * This method Connects With the Exec Platform Server
     * @return true or false
     */

    public static boolean connectConfServer()
    {
        try
        {
            //reading the configuration parameter for the exec platform ip address and port address
            fConfig = new File (sConfigurationPath);
            System.out.println("File Path : "+ fConfig.getAbsolutePath());
            if( !fConfig.exists() )
            {
                System.out.println("FILE NOT FOUND EXEC PLATFORM");
                return false;
            }
            else
            {
                // The buffer is sized from the file length in bytes. If fewer chars arrive, the
                // unused slots stay '\0', and trim below strips them.
                char achBuffer[] = new char[(int)fConfig.length()];
                FileReader objFR = new FileReader(fConfig);
                if( objFR.read(achBuffer) == -1 )
                {
                    System.out.println("EXEC PLATFORM FAILED LOADING NET INFO");
                }
                objFR.close();
                String s = new String(achBuffer).trim();
                // The file must hold host:port, e.g. "localhost:1099" gives host localhost and
                // port 1099. A missing token throws, and the method returns false.
                StringTokenizer st = new StringTokenizer(s,":");
                sIPAddress = st.nextToken();
                sPort = st.nextToken();
                System.out.println("   EXEC IP =" + sIPAddress +
                        "; port=" + sPort);
            }
        }
        catch(Exception ee)
        {
            System.out.println("Configuration Info Exception");
            return false;
        }

        try
        {
           // A failed lookup lands in the catch below and returns false. A null reference still
           // returns true.
           objEPI = (ExecPlatformInterface)PortableRemoteObject.narrow( Naming.lookup("rmi://"+sIPAddress+":"+sPort+"/EXECPLATFORM_SERVER"),ExecPlatformInterface.class);
           if(objEPI!=null)
           {
               System.out.println("exec platform CONNECTED");
           }
           else
           {
               System.out.println("exec platform NOT CONNECTED");
           }
           return true;

        }
        catch( Exception e )
        {
            e.printStackTrace();
            System.out.println("Exception at Listener Interface Communicator");
        }
        return false;

    }

    /**
     * This Method Returns The Reference Of The ExecPlatformInterface
     * @return the exec platform reference
     */
    public static ExecPlatformInterface getConnectionReference()
    {
        // Stays null until a lookup in connectConfServer succeeds.
        return objEPI;
    }



}
