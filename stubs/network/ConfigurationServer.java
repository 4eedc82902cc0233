/*
 * Stand-in for the JLISTEN Configuration Server, another program of the system
 * that is not to be had. It keeps the event-sound mappings of the programs the
 * Auraliser registers, and prints each event a decorated program sends with the
 * instrument mapped to it: sound output is a device, so printing what would
 * sound is all it does.
 *
 * java network.ConfigurationServer PORT
 * starts an RMI registry on PORT of this machine with AURALISER_SERVER and
 * EXECPLATFORM_SERVER, and runs until stopped.
 */
package network;

import business.EventSoundMapping;

import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;

import rmi.AuralizerInterface;
import rmi.EventInfo;
import rmi.ExecPlatformInterface;

public class ConfigurationServer extends UnicastRemoteObject implements AuralizerInterface, ExecPlatformInterface
{
    //program name -> its table of event name -> EventSoundMapping
    private Hashtable htPrograms = new Hashtable();

    public ConfigurationServer() throws RemoteException
    {
        super();
    }

    public boolean registerAuralizedProgram(String sProgramName, Hashtable hProgramInfo) throws RemoteException
    {
        if (sProgramName == null || hProgramInfo == null)
        {
            return false;
        }
        htPrograms.put(sProgramName, hProgramInfo);
        System.out.println("REGISTERED " + sProgramName);
        for (Enumeration eMappings = hProgramInfo.elements(); eMappings.hasMoreElements();)
        {
            EventSoundMapping objESM = (EventSoundMapping) eMappings.nextElement();
            System.out.println("  " + objESM.getEventName() + " -> " + objESM.getSoundVariable());
        }
        return true;
    }

    public boolean unRegisterAuralizedProgram(String sProgramName) throws RemoteException
    {
        boolean bRegistered = htPrograms.remove(sProgramName) != null;
        System.out.println((bRegistered ? "UNREGISTERED " : "NOT REGISTERED ") + sProgramName);
        return bRegistered;
    }

    public void receiveEvent(String sEventSource, EventInfo objEvent) throws RemoteException
    {
        Hashtable htMappings = (Hashtable) htPrograms.get(sEventSource);
        EventSoundMapping objESM = (htMappings == null ? null : (EventSoundMapping) htMappings.get(objEvent.getEventName()));
        System.out.println("EVENT " + sEventSource + " " + objEvent.getEventName()
                + " activity=" + objEvent.getActivityType() + " data=" + objEvent.getData()
                + (objESM == null ? " : no instrument mapped" : " : sounds " + objESM.getSoundVariable()));
    }

    public static void main(String[] args) throws Exception
    {
        // the remote references it hands out name this machine
        System.setProperty("java.rmi.server.hostname", System.getProperty("java.rmi.server.hostname", "127.0.0.1"));
        Registry objRegistry = LocateRegistry.createRegistry(Integer.parseInt(args[0]));
        ConfigurationServer objServer = new ConfigurationServer();
        objRegistry.rebind("AURALISER_SERVER", objServer);
        objRegistry.rebind("EXECPLATFORM_SERVER", objServer);
        System.out.println("Configuration Server on port " + args[0]);
    }
}
