/*
 * RMI remote contract, looked up by Connection, that receives an EventInfo from a named source
 * without returning anything.
 */
package rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ExecPlatformInterface extends Remote
{

    //Recieve Event
    public void receiveEvent(String sEventSource,EventInfo objEvent)throws RemoteException;

}
