/*
 * RMI remote contract that accepts an EventInfo from a named source and reports success as a
 * boolean.
 */
package rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ConfServerInterface extends Remote
{

    //Recieve Event
    public boolean receiveEvent(String sEventSource,EventInfo objEvent)throws RemoteException;


}
