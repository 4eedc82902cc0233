package rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * The main aim of this Interface is to Enable Different ProgramInformation To Be Send
 * to the Audio Server.
 *
 */
public interface AuralizerInterface extends Remote
{
    //An Auralized Program Calls this in order to register with the AudioServer
    public boolean registerAuralizedProgram(String sProgramName,Hashtable hProgramInfo)throws RemoteException;
    //Unregister Audiolized Program
    public boolean unRegisterAuralizedProgram(String sProgramName)throws RemoteException;


}
