package rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The main Aim is to provide the Sound Listener Interface For The User To Create Accounts,Login,Logout
 * and view His Auralized Program Status and Also do changes in his auralized Program
 *
 */
public interface ListenerInterface extends Remote
{
    public boolean registerListener(String sUserName,String sPassword)throws RemoteException;
    /**
     * Login returns a Vector. The calls below instead take the user name together with a session
     * ID.
     */
    public Vector loginListener(String sUserName,String sPassword)throws RemoteException;
    public boolean logoutListener(String sUserName,String sSessionID)throws RemoteException;
    public boolean unRegisterListener(String sUserName,String sSessionID)throws RemoteException;
    /**
     * Registering a program returns a Hashtable instead of a plain success flag.
     */
    public Hashtable registerProgram(String sUserName,String sSessionID,String sProgramID)throws RemoteException;
    public boolean unRegisterProgram(String sUserName,String sSessionID,String sProgramName)throws RemoteException;

}
