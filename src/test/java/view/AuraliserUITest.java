/*
 * Drives the real AuraliserUI window through a user's session in a fixed order, each test building
 * on the state the one before leaves. It starts with a saved server address, updates the address
 * and opens programs/Counter.java. It then adds three rules and decorates, fails to register
 * without an address, and registers with a ConfigurationServer started on the port saved earlier.
 * Widgets are reached through package fields or by reflection on private ones, changes are made on
 * the Swing event thread, and modal dialogs are found by polling the open windows.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import access.DatabaseConstants;

import business.LSLSpecifiers;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.midi.Instrument;
import javax.sound.midi.MidiSystem;
import javax.swing.AbstractButton;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import network.ConfigurationServer;
import network.ConfigurationServerInfo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import support.Programs;

/** The window's jobs, in the order a user does them, through the real window (under Xvfb). */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AuraliserUITest implements DatabaseConstants
{
    /**
     * The same file ConfigurationServerInfo reads at construction and writes on setNetworkInfo.
     */
    private static final File CONFIG = new File(CONF_SERVER_INFO, "config.txt");
    private static AuraliserUI objUI;
    /**
     * Chosen once, saved by the update test, expected in the decorated program's copy of the
     * config, and served on by the register test.
     */
    private static String sServerPort;

    @BeforeAll
    static void start() throws Exception
    {
        // an address kept by an earlier run
        CONFIG.getParentFile().mkdirs();
        // Written before the window starts, so the window shows this saved address in its fields.
        Files.writeString(CONFIG.toPath(), "127.0.0.1:5099");
        // Nothing listens on this port until the last test starts a server there, yet the port has
        // to be saved before decorating so the decorated program's config carries it.
        sServerPort = Programs.freePort();

        // main returns after building the window, which is then found among the JVM's frames by
        // its type.
        AuraliserUI.main(new String[0]);
        for (Frame f : Frame.getFrames())
        {
            if (f instanceof AuraliserUI)
            {
                objUI = (AuraliserUI) f;
            }
        }
    }

    private static Object field(String sName) throws Exception
    {
        // Reads a private field of the window by name; setAccessible lifts the access check.
        java.lang.reflect.Field f = AuraliserUI.class.getDeclaredField(sName);
        f.setAccessible(true);
        return f.get(objUI);
    }

    private static AbstractButton button(String sName) throws Exception
    {
        return (AbstractButton) field(sName);
    }

    private static void onEdt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    private static <T> T find(Component c, Class<T> type)
    {
        // Depth-first search that returns the first component of the type, checking the component
        // itself before its children.
        if (type.isInstance(c))
        {
            return type.cast(c);
        }
        if (c instanceof Container)
        {
            for (Component child : ((Container) c).getComponents())
            {
                T found = find(child, type);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    // waits for the modal dialog the click opened; returns it
    private static JDialog dialogAfter(AbstractButton b) throws Exception
    {
        // The click goes through invokeLater because a modal dialog's show does not return until
        // the dialog closes, so invokeAndWait would block this thread before the dialog could be
        // found.
        SwingUtilities.invokeLater(b::doClick);
        // Polls up to 200 times with 50 ms pauses, about ten seconds, for any showing dialog.
        for (int i = 0; i < 200; i++)
        {
            for (Window w : Window.getWindows())
            {
                if (w instanceof JDialog && w.isShowing())
                {
                    return (JDialog) w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog");
    }

    // clicks, answers the message dialog and returns its title and message
    private static String messageAfter(AbstractButton b) throws Exception
    {
        JDialog d = dialogAfter(b);
        String sMessage = d.getTitle() + ": " + find(d, JOptionPane.class).getMessage();
        // Disposing ends the modal loop; the empty task that follows returns only once the click's
        // handler, resumed after the dialog, has finished.
        onEdt(d::dispose);
        onEdt(() -> { });
        return sMessage;
    }

    private static List elements(DefaultListModel dlm)
    {
        // Models are compared as lists, so order counts.
        return Arrays.asList(dlm.toArray());
    }

    private static String update(String sIPAddress, String sPort) throws Exception
    {
        onEdt(() -> {
            objUI.jtfConfServerIPAddress.setText(sIPAddress);
            objUI.jtfConfServerPortNo.setText(sPort);
        });
        // The click is made from this thread, so the dialog it opens can be waited for and read.
        return messageAfter(objUI.jbUpdate);
    }

    private static void addRule(String sEvent, String sScopeClass, String sScopeMethod, String sValue,
            String sMethodName, String sParameters, String sInstrument) throws Exception
    {
        LSLParameters objLSLP = objUI.objLSLP;
        // Selecting an event opens the parameter dialog; invokeAndWait returns while it is shown,
        // so that dialog does not block the event thread.
        onEdt(() -> ((JList) find(objUI, JList.class)).setSelectedValue(sEvent, true));
        assertTrue(objLSLP.isVisible());
        onEdt(() -> {
            objLSLP.jtfClassName.setText(sScopeClass);
            objLSLP.jtfMethodName.setText(sScopeMethod);
            objLSLP.jtfMIClassName.setText(sValue);
            objLSLP.jtfMIMethodName.setText(sMethodName);
            objLSLP.jtfMIParameters.setText(sParameters);
            // A null instrument selects nothing and leaves the dialog's default, which the
            // expected script shows as Piano for the dtrack rule.
            objLSLP.jlSoundDB.setSelectedValue(sInstrument, false);
            // OK adds the rule and hides the dialog, which the check below relies on.
            objLSLP.jbOK.doClick();
        });
        assertFalse(objLSLP.isVisible());
    }

    @Test
    @Order(1)
    void startShowsTabsEventsInstrumentsAndTheSavedAddress() throws Exception
    {
        assertTrue(objUI.isShowing());
        assertEquals("LSLEditor NetworkInfo", objUI.jtpAuraliser.getTitleAt(0) + " " + objUI.jtpAuraliser.getTitleAt(1));
        // The event list holds LSLSpecifiers.sEvents in order and stays disabled until a program
        // is opened.
        assertEquals(Arrays.asList(LSLSpecifiers.sEvents), elements((DefaultListModel) field("dlmEventActivity")));
        assertFalse(((JList) field("jlEventActivity")).isEnabled());

        List lInstruments = new ArrayList();
        // The sound list must show the synthesizer's instrument names, trimmed, in the same order,
        // and there must be more than 100 of them.
        for (Instrument objInstrument : MidiSystem.getSynthesizer().getAvailableInstruments())
        {
            lInstruments.add(objInstrument.getName().trim());
        }
        JList jlSoundDB = objUI.objLSLP.jlSoundDB;
        assertTrue(jlSoundDB.getModel().getSize() > 100);
        for (int i = 0; i < jlSoundDB.getModel().getSize(); i++)
        {
            assertEquals(lInstruments.get(i), jlSoundDB.getModel().getElementAt(i));
        }

        assertEquals("127.0.0.1", objUI.jtfConfServerIPAddress.getText());
        assertEquals("5099", objUI.jtfConfServerPortNo.getText());
    }

    @Test
    @Order(2)
    void updateKeepsOnlyAGoodAddress() throws Exception
    {
        // An empty IP address names both fields in the error; a non-numeric port or 1023 names
        // only the port.
        assertEquals("Error: Specify Configuration Server IP Address, Port No", update("", "6000"));
        assertEquals("Error: Specify Configuration Server Port No", update("127.0.0.1", "port"));
        assertEquals("Error: Specify Configuration Server Port No", update("127.0.0.1", "1023"));
        // None of the refused updates rewrote the file, which still holds the address written at
        // start.
        assertEquals("127.0.0.1:5099", Files.readString(CONFIG.toPath()));

        assertEquals("Updated: Configuration Server IP Address, Port No Successfully Updated !", update("127.0.0.1", sServerPort));
        assertEquals("127.0.0.1:" + sServerPort, Files.readString(CONFIG.toPath()));
        // A new ConfigurationServerInfo reads the updated address back from the file, split at the
        // colon.
        assertEquals(Arrays.asList("127.0.0.1", sServerPort), Arrays.asList(new ConfigurationServerInfo().getNetworkInfo()));
    }

    @Test
    @Order(3)
    void openProgramShowsItsNameAndEnablesTheEvents() throws Exception
    {
        File fProgram = Programs.resource("/programs/Counter.java");
        JDialog d = dialogAfter(button("jbOpenProgram"));
        JFileChooser jfc = find(d, JFileChooser.class);
        // The chooser's filter accepts folders and .java files but not Shapes.decorated.
        assertTrue(jfc.getFileFilter().accept(fProgram.getParentFile()));
        assertTrue(jfc.getFileFilter().accept(fProgram));
        assertFalse(jfc.getFileFilter().accept(new File(fProgram.getParentFile(), "Shapes.decorated")));
        onEdt(() -> {
            jfc.setSelectedFile(fProgram);
            jfc.approveSelection();
        });
        // The empty task waits for the approve handling to finish before the fields are checked.
        onEdt(() -> { });

        assertEquals(fProgram.getAbsolutePath(), objUI.jtfProgramName.getText());
        assertTrue(((JList) field("jlEventActivity")).isEnabled());
        // Open stays disabled until a registration completes; the last test shows it enabled
        // again.
        assertFalse(button("jbOpenProgram").isEnabled());
    }

    @Test
    @Order(4)
    void eachRuleGoesInsideTheTemplate() throws Exception
    {
        // Adding the first rule enables Decorate.
        addRule("method_call_begin", "Counter", "main", "", "objCounter.add", "i", "Marimba");
        assertTrue(button("jbDecorate").isEnabled());
        addRule("dtrack", "", "", "total", "", "", null);
        // After the dtrack rule the value field's label reads Identifier.
        assertEquals("Identifier", objUI.objLSLP.jlblMIClassName.getText());
        addRule("atrack_class", "", "", "Counter", "", "", "Celesta");

        // The rules sit inside a template: begin auralspec, then specmodule and begin naming the
        // program, one notify line per rule, then end naming the program.
        assertEquals(Arrays.asList("begin auralspec", "specmodule Counter", "begin Counter",
                "notify method=method_call_entry: \"objCounter.add\" param i in method=main in class=Counter using Marimba ;",
                "notify all dtrack total using Piano ;",
                "notify all atrack when Counter_begin until Counter_end using Celesta ;",
                "end Counter"), elements((DefaultListModel) field("dlmLSLInstructions")));
    }

    @Test
    @Order(5)
    void decorateWritesTheDecoratedProgramAndTheScript() throws Exception
    {
        // invokeAndWait returns here, so a successful decorate opens no modal dialog.
        onEdt(button("jbDecorate")::doClick);

        File fDecorated = new File("../../JLISTEN/decorated/Counter");
        String sSource = Files.readString(new File(fDecorated, "Counter.java").toPath());
        assertTrue(sSource.startsWith("import rmi.*;\npublic class Counter"));
        assertTrue(sSource.contains("\"Counter_main_method_call_begin_objCounter.add\""));
        // The dtrack patch passes the variable's current value boxed in an Integer.
        assertTrue(sSource.contains("\"dtrack_total\", false, null, new Integer(total))"));
        assertTrue(sSource.contains("\"atrack_class_Counter\", true, \"START\""));
        for (String sFile : new String[] {"EventInfo.class", "ExecPlatformInterface.class", "Connection.java"})
        {
            assertTrue(new File(fDecorated, "rmi/" + sFile).isFile(), sFile);
        }
        // The decorated program gets its own copy of the saved address under rmi.
        assertEquals("127.0.0.1:" + sServerPort, Files.readString(new File(fDecorated, "rmi/config.txt").toPath()));
        // The script is saved under ../../JLISTEN/lsl/Counter, one instruction per line, exactly
        // as the list shows it.
        assertEquals(elements((DefaultListModel) field("dlmLSLInstructions")),
                Files.readAllLines(new File("../../JLISTEN/lsl/Counter").toPath()));
        assertFalse(button("jbDecorate").isEnabled());
        assertTrue(button("jbRegisterProgram").isEnabled());
    }

    @Test
    @Order(6)
    void registerWithoutAnAddressShowsTheNetworkTab() throws Exception
    {
        onEdt(() -> {
            objUI.jtfConfServerIPAddress.setText("");
            objUI.jtfConfServerPortNo.setText("");
        });
        // With no address, registering shows this error, switches to the network tab, and keeps
        // all seven instructions.
        assertEquals("Error: Specify Configuration Server IP Address, Port No", messageAfter(button("jbRegisterProgram")));
        assertEquals(1, objUI.jtpAuraliser.getSelectedIndex());
        assertEquals(7, ((DefaultListModel) field("dlmLSLInstructions")).size());
    }

    @Test
    @Order(7)
    void registerSendsTheMappingsToTheServer() throws Exception
    {
        ByteArrayOutputStream objServerOut = new ByteArrayOutputStream();
        PrintStream psOut = System.out;
        // Captures the server's log for this test only; the previous stream is put back right
        // after the click.
        System.setOut(new PrintStream(objServerOut, true));
        // The server listens on the port saved by the update test, which the decorated program
        // also holds.
        ConfigurationServer.main(new String[] {sServerPort});
        onEdt(() -> {
            objUI.jtfConfServerIPAddress.setText("127.0.0.1");
            objUI.jtfConfServerPortNo.setText(sServerPort);
        });

        // The click runs through invokeAndWait, so the registration is finished before the log is
        // read.
        onEdt(button("jbRegisterProgram")::doClick);
        System.setOut(psOut);

        String sServer = objServerOut.toString();
        assertTrue(sServer.contains("REGISTERED Counter\n"), sServer);
        assertTrue(sServer.contains("  Counter_main_method_call_begin_objCounter.add -> Marimba\n"));
        assertTrue(sServer.contains("  dtrack_total -> Piano\n"));
        assertTrue(sServer.contains("  atrack_class_Counter -> Celesta\n"));
        // A successful registration clears the instruction list, enables Open again and disables
        // Register.
        assertEquals(0, ((DefaultListModel) field("dlmLSLInstructions")).size());
        assertTrue(button("jbOpenProgram").isEnabled());
        assertFalse(button("jbRegisterProgram").isEnabled());
    }
}
