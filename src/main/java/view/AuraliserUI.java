/*
 * Provides a two-tab Swing window for building listen-specification (LSL) instructions for a
 * chosen Java source file, decorating that file and registering it with a configuration server.
 * Control moves through the buttons in a fixed order: Open picks a .java file and enables the
 * event list. Each event selection opens the shared LSLParameters dialog. Each call to the static
 * generateLSL appends a token and a statement line, and the first one enables Decorate. Decorate
 * hands the tokens and script to the AuralizerManager and enables Register. Register sends the
 * event-sound mappings and re-enables Open. The list models, current token vector, program name,
 * buttons and manager are static so that generateLSL can reach them without an instance.
 */
package view;

import business.AuralizerManager;
import business.LSLTokens;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * One actionPerformed serves all four buttons and tells them apart by the action command string
 * each button was given in jbInit.
 */
public class AuraliserUI extends JFrame implements ActionListener
{
	JTabbedPane jtpAuraliser = new JTabbedPane();
	
	JPanel jpLSLEditor = new JPanel();
	JPanel jpNetworkInfo = new JPanel();
	
	JPanel jpLSLLabel = new JPanel();
	BorderLayout blLSLEditor = new BorderLayout();
	JPanel jpLSLStaus = new JPanel();
	JPanel jpMainEditor = new JPanel();
	JPanel jpEvents = new JPanel();
	JPanel jInstrumentor = new JPanel();
	JPanel jpInstructions = new JPanel();
	BorderLayout blInstructions = new BorderLayout();
	BorderLayout blEvents = new BorderLayout();
	JLabel jlblEventLabel = new JLabel();
	JLabel jlblInstrumentor = new JLabel();
	JScrollPane jspEventActivity = new JScrollPane();

	/**
	 * Stays "c:/" until a file is chosen with Open; Decorate passes it to the manager as the
	 * program's location.
	 */
	private String sJavaProgramPath = "c:/";
	/**
	 * Static because generateLSL needs it to fetch the LSL body template; it keeps its "test"
	 * default until Open extracts a real name.
	 */
	private static String sJavaProgramName = "test";

	/**
	 * Filled once from objAM.getEvents() during initialisation; the selected entry becomes the
	 * keyword of each generated token.
	 */
	private static DefaultListModel dlmEventActivity = new DefaultListModel();	
	private static JList jlEventActivity = new JList(dlmEventActivity);
	
	JLabel jlProgramName = new JLabel();
	JTextField jtfProgramName = new JTextField();
	/**
	 * The buttons are static so the static enable and disable helpers, which generateLSL also
	 * uses, can toggle them.
	 */
	private static JButton jbOpenProgram = new JButton();
	private static JButton jbDecorate = new JButton();
	private static JButton jbRegisterProgram = new JButton();
	JLabel jlblLSLInstructions = new JLabel();
	JScrollPane jspInstructions = new JScrollPane();
	/**
	 * Holds the template lines plus generated statements; the last element is always the closing
	 * template line, and statements are inserted just before it.
	 */
	private static DefaultListModel dlmLSLInstructions = new DefaultListModel();
	private static JList jlLSLInstructions = new JList(dlmLSLInstructions);


	JLabel jlblLSLEditor = new JLabel();

	/**
	 * A single manager shared by the instance handlers and the static generateLSL, so network
	 * info, tokens and mappings all go through the same object.
	 */
	private static AuralizerManager objAM = new AuralizerManager();

	/**
	 * One dialog instance is reused for every event selection; addEventSoundMapping resets its
	 * fields before each use.
	 */
	LSLParameters objLSLP = new LSLParameters();

	/**
	 * Maps a program name to its token vector; setLSLInfo only ever adds entries, so a name opened
	 * twice has its earlier vector replaced.
	 */
	private static Hashtable htLSLTokens = new Hashtable();
	/**
	 * The same Vector object is stored in htLSLTokens, so tokens appended by generateLSL are
	 * visible through the table entry too.
	 */
	private static Vector vCurrentLSLTokens = new Vector();
	
	JPanel jpNetworkInfoStatus = new JPanel();
	BorderLayout blNetworkInfoStatus = new BorderLayout();
	JLabel jlblNetworkInfo = new JLabel();
	JPanel jpNetworkInfoLabel = new JPanel();
	
	JPanel jpConfServerInfo = new JPanel();
	JPanel jpConfServerDetails = new JPanel();
	JLabel jlblConfServerPortNo = new JLabel();
	JLabel jlblConfServerIPAddress = new JLabel();
	JTextField jtfConfServerPortNo = new JTextField();
	JTextField jtfConfServerIPAddress = new JTextField();
	JButton jbUpdate = new JButton();



	
	/**
	 * Builds the components first and then fills the server fields, so the text fields exist
	 * before they are set; any exception is only printed and the window is still returned.
	 */
	public AuraliserUI()
	{
		try
		{
			jbInit();
			// Setting the Configuration Server IP Address and Port No retrieved from the Auralizer Manager
			String[] sNetworkInfo = objAM.getNetworkInfo();
			// A non-null result is read as index 0 for the IP address and index 1 for the port.
			if(sNetworkInfo != null)
			{
				jtfConfServerIPAddress.setText(sNetworkInfo[0]);
				jtfConfServerPortNo.setText(sNetworkInfo[1]);	
			}
			else
			{
				System.out.println("No data found for NETWORK INFO");
			}
	
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void main (String args[])
	{	
		AuraliserUI auraliserUI =  new AuraliserUI();
		auraliserUI.setBounds(100,100,675,575);
		auraliserUI.setVisible(true);
		auraliserUI.show();
	}

	/**
	 * GUI Initialisation.
	 */
	private void jbInit() throws Exception
	{
		// The Auralizer UI Window
		this.setTitle("Auraliser");		
		
		// JTabbedPane tooltip
		jtpAuraliser.setToolTipText("Auraliser");
		
		// For LSLEditor	
		jpLSLEditor.setBorder(BorderFactory.createEtchedBorder());
		jpLSLEditor.setToolTipText("LSLEditor");
		jpLSLEditor.setLayout(blLSLEditor);
		
		// For NetworkPanel
		jpNetworkInfo.setBorder(BorderFactory.createEtchedBorder());
		jpNetworkInfo.setToolTipText("Network Information");
		jpNetworkInfo.setLayout(blNetworkInfoStatus);
		
		// LSLLabel
		jpLSLLabel.setBorder(BorderFactory.createEtchedBorder());
		jpLSLLabel.setPreferredSize(new Dimension(600, 40));
		
		// LSLStatus
		jpLSLStaus.setBorder(BorderFactory.createEtchedBorder());
		jpLSLStaus.setPreferredSize(new Dimension(600, 30));
		
		// Main Editor 
		jpMainEditor.setLayout(null);
		jpMainEditor.setBorder(BorderFactory.createEtchedBorder());

		// Events List and Corresponding Label
		jpEvents.setBorder(BorderFactory.createEtchedBorder());
		jpEvents.setBounds(new Rectangle(16, 19, 289, 202));
		jpEvents.setLayout(blEvents);
		
		// Instrumentor and Instructions
		jInstrumentor.setBorder(BorderFactory.createEtchedBorder());
		jInstrumentor.setBounds(new Rectangle(352, 18, 280, 202));
		// Also uses absolute positioning; the label, field and three buttons below are placed by
		// setBounds inside this panel.
		jInstrumentor.setLayout(null);
		jpInstructions.setBorder(BorderFactory.createEtchedBorder());
		jpInstructions.setToolTipText("Listen Specification Language");
		jpInstructions.setBounds(new Rectangle(14, 225, 618, 209));
		jpInstructions.setLayout(blInstructions);
		
		// Events Label
		jlblEventLabel.setBorder(null);
		jlblEventLabel.setHorizontalAlignment(SwingConstants.CENTER);
		jlblEventLabel.setText("Event-Activity List");
		
		// Instrumentor Label
		jlblInstrumentor.setText("Instrumentor");
		jlblInstrumentor.setBounds(new Rectangle(0, 1, 285, 23));
		jlblInstrumentor.setBorder(null);
		jlblInstrumentor.setHorizontalAlignment(SwingConstants.CENTER);

		// ProgramName
		jlProgramName.setText("Java Program");
		jlProgramName.setBounds(new Rectangle(3, 52, 98, 25));
		// Disabled because the field only displays the path chosen through Open and is never read
		// back.
		jtfProgramName.setEnabled(false);
		jtfProgramName.setBorder(BorderFactory.createLineBorder(Color.black));
		jtfProgramName.setEditable(true);
		jtfProgramName.setText("");
		jtfProgramName.setBounds(new Rectangle(91, 52, 123, 25));
		jbOpenProgram.setBounds(new Rectangle(225, 52, 42, 24));
		jbOpenProgram.setText("..");
		jbDecorate.setBounds(new Rectangle(106, 102, 88, 24));
		jbDecorate.setToolTipText("Decorate Java Program");
		jbDecorate.setMnemonic('D');
		jbDecorate.setText("Decorate");
		jbRegisterProgram.setText("Register");
		jbRegisterProgram.setToolTipText("Register Program");
		jbRegisterProgram.setBounds(new Rectangle(107, 154, 88, 24));
		jbRegisterProgram.setMinimumSize(new Dimension(86, 26));
		jbRegisterProgram.setMnemonic('R');
		
		// LSLInstructions
		jlblLSLInstructions.setPreferredSize(new Dimension(41, 25));
		jlblLSLInstructions.setHorizontalAlignment(SwingConstants.CENTER);
		jlblLSLInstructions.setText("Listen Specifiction Language - Java");
		jlLSLInstructions.setToolTipText("Instructions");

		// EventActivity
		jlEventActivity.setBorder(BorderFactory.createEtchedBorder());
		
		// LSLLabel
		jlblLSLEditor.setFont(new Font("Serif", Font.BOLD, 18));
		jlblLSLEditor.setToolTipText("");
		jlblLSLEditor.setText("LSL EDITOR");
		
		// NetworkInfoStatus
		jpNetworkInfoStatus.setPreferredSize(new Dimension(600, 30));
		jpNetworkInfoStatus.setBorder(BorderFactory.createEtchedBorder());
		
		// NetworkInfoLabel
		jlblNetworkInfo.setText("Configuration Server  Information");
		jlblNetworkInfo.setToolTipText("");
		jlblNetworkInfo.setFont(new Font("Serif", Font.BOLD, 18));
		
		// NetworkInfoLabelPanel in the NetworkInfoPanel
		jpNetworkInfoLabel.setPreferredSize(new Dimension(600, 40));
		jpNetworkInfoLabel.setBorder(BorderFactory.createEtchedBorder());
		
		// Configuration Server details in the NetworkInfoPanel
		jpConfServerInfo.setBorder(BorderFactory.createEtchedBorder());
		jpConfServerInfo.setLayout(null);
		jpConfServerDetails.setBorder(BorderFactory.createLineBorder(Color.black));
		jpConfServerDetails.setBounds(new Rectangle(92, 89, 462, 211));
		jpConfServerDetails.setLayout(null);
		jlblConfServerPortNo.setBounds(new Rectangle(36, 93, 199, 32));
		jlblConfServerPortNo.setText("Configuration Server Port No");
		jlblConfServerIPAddress.setText("Configuration Server IP Address");
		jlblConfServerIPAddress.setBounds(new Rectangle(36, 33, 195, 32));
		jtfConfServerPortNo.setBounds(new Rectangle(268, 97, 161, 28));
		jtfConfServerPortNo.setText("jTextField1");
		jtfConfServerPortNo.setText("");
		jtfConfServerIPAddress.setText("");
 		jtfConfServerIPAddress.setBounds(new Rectangle(268, 37, 161, 28));
 		jbUpdate.setBounds(new Rectangle(167, 163, 123, 30));
 		jbUpdate.setToolTipText("Update Network Information");
		jbUpdate.setMnemonic('U');
		jbUpdate.setText("Update");

		// Adding to the UI
		getContentPane().add(jtpAuraliser, BorderLayout.CENTER);
		jtpAuraliser.add(jpLSLEditor, "LSLEditor");
		jtpAuraliser.add(jpNetworkInfo, "NetworkInfo");
		jpNetworkInfo.add(jpNetworkInfoStatus, BorderLayout.SOUTH);
		jpLSLEditor.add(jpLSLLabel, BorderLayout.NORTH);
		jpLSLLabel.add(jlblLSLEditor, null);
		jpLSLEditor.add(jpLSLStaus, BorderLayout.SOUTH);
		jpLSLEditor.add(jpMainEditor, BorderLayout.CENTER);
		jpMainEditor.add(jpEvents, null);
		jpMainEditor.add(jInstrumentor, null);
		jpMainEditor.add(jpInstructions, null);
		jpEvents.add(jlblEventLabel, BorderLayout.NORTH);
		jInstrumentor.add(jlblInstrumentor, null);
		jpEvents.add(jspEventActivity, BorderLayout.CENTER);
		jspEventActivity.getViewport().add(jlEventActivity, null);
		jInstrumentor.add(jbRegisterProgram, null);
		jInstrumentor.add(jbDecorate, null);
		jInstrumentor.add(jtfProgramName, null);
		jInstrumentor.add(jlProgramName, null);
		jInstrumentor.add(jbOpenProgram, null);
		jpInstructions.add(jspInstructions, BorderLayout.CENTER);
		jpInstructions.add(jlblLSLInstructions, BorderLayout.NORTH);
		jspInstructions.getViewport().add(jlLSLInstructions, null);
		
		// Adding event listeners
		jbOpenProgram.addActionListener(this);
		// Commands are matched case-insensitively in actionPerformed, so these strings must stay
		// in step with the branches there.
		jbOpenProgram.setActionCommand("OpenProgram");
		jbDecorate.addActionListener(this);
		jbDecorate.setActionCommand("Decorate");
		jbRegisterProgram.addActionListener(this);
		jbRegisterProgram.setActionCommand("RegisterProgram");
		jbUpdate.addActionListener(this);
		jbUpdate.setActionCommand("Update");
		// Single selection guarantees getSelectedValue returns the one event the user picked, both
		// here and in generateLSL.
		jlEventActivity.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);	
		jlEventActivity.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent lse)
			{
				String sEventActivity = (String)jlEventActivity.getSelectedValue();
				addEventSoundMapping(sEventActivity);
			}
		});		
		
		// Initialisations
		initialiseEventActivitiesList();
		initialiseInstrumentNames();
		initialisePanels();

		jpNetworkInfo.add(jpNetworkInfoLabel, BorderLayout.NORTH);
		jpNetworkInfoLabel.add(jlblNetworkInfo, null);
		jpNetworkInfo.add(jpConfServerInfo, BorderLayout.CENTER);
		jpConfServerInfo.add(jpConfServerDetails, null);
		jpConfServerDetails.add(jbUpdate, null);
		jpConfServerDetails.add(jlblConfServerPortNo, null);
		jpConfServerDetails.add(jtfConfServerPortNo, null);
		jpConfServerDetails.add(jtfConfServerIPAddress, null);
		jpConfServerDetails.add(jlblConfServerIPAddress, null);



	}	
	
	/**
	 * Emptying the list makes the next generateLSL call treat its statement as the first one and
	 * add the template lines again.
	 */
	public void clearInstructionsList()
	{
		dlmLSLInstructions.removeAllElements();
	}
	
	/*
	 * Event handling for Buttons - OpenProgram, Decorate, RegisterProgram and Update
	 */
	public void actionPerformed(ActionEvent ae)
	{
		// If the Button that is clicked is OpenProgram
		if(ae.getActionCommand().equalsIgnoreCase("OpenProgram"))
		{
			JFileChooser jfcOpenProgram = new JFileChooser();
			jfcOpenProgram.setFileFilter(new JavaFileFilter());
			int iStatus = jfcOpenProgram.showOpenDialog(null);
			
			// If user selected Open
			if(iStatus == JFileChooser.APPROVE_OPTION)
			{
				// Get the file and set its path
				File fJavaProgram = jfcOpenProgram.getSelectedFile();
				sJavaProgramPath = fJavaProgram.getAbsolutePath();
				
				// Set the Java Program Name to be display in the UI
				jtfProgramName.setText(sJavaProgramPath);
				
				// Find the last path separator
				int iIndex = sJavaProgramPath.lastIndexOf(File.separator);
				
				// Get the index of the ".java" extension
				int iDotJavaIndex = sJavaProgramPath.lastIndexOf(".java");		
				// Without ".java" the path is shown, but the list stays disabled and the program
				// name keeps its old value.
				if(iDotJavaIndex == -1)
					return;
				
				// Extract the ProgramName, without directory and extension, from the string path.
				sJavaProgramName = sJavaProgramPath.substring(iIndex + 1, iDotJavaIndex);				
				
				// Static method call to enable EventActivity list
				enableEventActivityList();
				
				// Set the LSL Information to the Hashtable
				setLSLInfo(sJavaProgramName);
				
				// Disable the File Dialog
				disableFileDialog();
			}
		}
		
		// The four separate ifs are never combined, because each event carries exactly one of the
		// four commands.
		if(ae.getActionCommand().equalsIgnoreCase("Decorate"))
		{
			// Decorate the Java Program
			objAM.decorate(sJavaProgramName, sJavaProgramPath, vCurrentLSLTokens);
			
			// Store the LSL Script
			String[] sLSLStatments = new String[dlmLSLInstructions.getSize()];
			for(int iLoop=0; iLoop < dlmLSLInstructions.getSize(); iLoop++)
			{
				sLSLStatments[iLoop] = (String)dlmLSLInstructions.getElementAt(iLoop); 
			}
			objAM.storeLSLFile(sLSLStatments, sJavaProgramName);			
			
			// Disabling Decorate button
			disableDecorate();
			
			// Disabling EventActivity List		
			disableEventActivityList();
						
			// Enabling the RegisterProgram Button
			enableRegisterProgram();
		}
		
		if(ae.getActionCommand().equalsIgnoreCase("RegisterProgram"))
		{
			// Check to see if valid Configuration Server IP Address and Port No are provided
			if(jtfConfServerIPAddress.getText().length() <= 0 || jtfConfServerPortNo.getText().length() <= 0)
			{
				// Invalid Configuration Server IP Address and Port No provided			
				JOptionPane.showMessageDialog(null, "Specify Configuration Server IP Address, Port No","Error",JOptionPane.ERROR_MESSAGE);
				jtpAuraliser.setSelectedIndex(1);
			}
			else
			{
				// The mappings are generated from the current tokens first, then read back by
				// program name for registration.
				objAM.generateEventSoundMappings(sJavaProgramName, vCurrentLSLTokens);
				Hashtable htEventSoundMappings = objAM.getEventSoundMappings(sJavaProgramName);				
				
				// Regsiter Auralized Program in the Configuration Server
				objAM.registerAuralizedProgram(sJavaProgramName, htEventSoundMappings);
				
				// Clear the LSL list
				clearInstructionsList();
				
				// Disable Register Program
				disableRegisterProgram();
				
				// Enabling the OpenFile Dialog
				enableFileDialog();
			}								
		}
		
		// "Update" event is activated by user to update the Configuration Server IP Address and Port No
		if(ae.getActionCommand().equalsIgnoreCase("Update"))
		{
			// Check for the valid Configuration Server IP Address and Port No
			if(jtfConfServerIPAddress.getText().length() > 0 && jtfConfServerPortNo.getText().length() > 0)
			{
				try
				{
					Integer objPortNo = new Integer(jtfConfServerPortNo.getText());
					if(objPortNo.intValue() < 1024)
					{
						JOptionPane.showMessageDialog(null, "Specify Configuration Server Port No","Error",JOptionPane.ERROR_MESSAGE);
						return;
					}
				}		
				catch(NumberFormatException nfe)
				{
					JOptionPane.showMessageDialog(null, "Specify Configuration Server Port No","Error",JOptionPane.ERROR_MESSAGE);
					return;
				}

		
				// Configuration Server IP Address and Port Numbers are valid		
				objAM.setNetworkInfo(jtfConfServerIPAddress.getText(), jtfConfServerPortNo.getText());
				JOptionPane.showMessageDialog(null, "Configuration Server IP Address, Port No Successfully Updated !","Updated",JOptionPane.INFORMATION_MESSAGE);	
			}		
			else
			{
				// Configuration Server IP Address and Port No is invalid		
				JOptionPane.showMessageDialog(null, "Specify Configuration Server IP Address, Port No","Error",JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	/**
	 * Sets the starting button state: only Open is enabled, and each later step enables the next
	 * control.
	 */
	private void initialisePanels()
	{
		disableEventActivityList();
		disableRegisterProgram();
		disableDecorate();		
	}
	
	/**
	 * Each helper toggles exactly one static control; together they enforce the order Open, select
	 * events, Decorate, Register.
	 */
	private static void enableFileDialog()
	{
		jbOpenProgram.setEnabled(true);
	}

	private static void disableFileDialog()
	{
		jbOpenProgram.setEnabled(false);
	}

	private static void enableDecorate()
	{
		jbDecorate.setEnabled(true);
	}
	
	private static void disableDecorate()
	{
		jbDecorate.setEnabled(false);
	}

	private static void disableEventActivityList()
	{
		jlEventActivity.setEnabled(false);
	}
	
	private static void enableEventActivityList()
	{
		jlEventActivity.setEnabled(true);
	}
	
	private static void enableRegisterProgram()
	{
		jbRegisterProgram.setEnabled(true);
	}

	private static void disableRegisterProgram()
	{
		jbRegisterProgram.setEnabled(false);
	}
	
	/**
	 * Resets the dialog to all fields enabled with its default class label, then disables fields
	 * that do not apply to the event. Names are matched case-insensitively, and an unlisted event
	 * leaves every field enabled.
	 */
	public void addEventSoundMapping(String sEventActivity)
	{


		objLSLP.setClassLabel();
		objLSLP.enableAllFields();

		// Loop, if, continue and break events disable both the class and method fields.
		if(sEventActivity.equalsIgnoreCase("for_body_begin"))
		{
			objLSLP.disableClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("for_body_end"))
		{
			objLSLP.disableClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("while_body_begin"))
		{
			objLSLP.disableClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("while_body_end"))
		{
			objLSLP.disableClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("if_body_begin"))
		{
			objLSLP.disableClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("if_body_end"))
		{
			objLSLP.disableClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("do_while_body_begin"))
		{
			objLSLP.disableClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("do_while_body_end"))
		{
			objLSLP.disableClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("continue"))
		{
			objLSLP.disableClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("break"))
		{
			objLSLP.disableClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("method_call_begin"))
		{
			objLSLP.disableClass();
		}
		else if(sEventActivity.equalsIgnoreCase("method_call_end"))
		{
			objLSLP.disableClass();
		}
		else if(sEventActivity.equalsIgnoreCase("constructor"))
		{
			objLSLP.disableScopeClass();
			objLSLP.disableScopeMethod();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("dtrack"))
		{
			objLSLP.disableMethod();
			objLSLP.changeClassLabel("Identifier");
		}
		else if(sEventActivity.equalsIgnoreCase("atrack_method"))
		{
			objLSLP.disableScopeMethod();
			objLSLP.disableClass();
		}
		else if(sEventActivity.equalsIgnoreCase("atrack_class"))
		{
			objLSLP.disableScopeMethod();
			objLSLP.disableScopeClass();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("finalize"))
		{
			objLSLP.disableScopeClass();
			objLSLP.disableScopeMethod();
			objLSLP.disableMethod();
		}
		else if(sEventActivity.equalsIgnoreCase("finally"))
		{
			objLSLP.disableScopeMethod();
			objLSLP.disableClass();
		}		
		else if(sEventActivity.equalsIgnoreCase("super"))
		{
			objLSLP.disableScopeMethod();
			objLSLP.disableMethod();
			objLSLP.disableScopeClass();
		}
		// The dialog is shown only after its fields are set for this event.
		objLSLP.setVisible(true);	
	}
	
	/**
	 * Each event name from the manager becomes one list entry in the order returned; a null array
	 * would make the loop throw.
	 */
	private void initialiseEventActivitiesList()
	{
		String[] sEvents = objAM.getEvents();
		for(int iLoop = 0; iLoop < sEvents.length; iLoop++)
		{
			dlmEventActivity.addElement(sEvents[iLoop]);
		}		
	} 
	
	/**
	 * Passes the manager's instrument names to the dialog once, so every later selection offers
	 * the same instruments.
	 */
	private void initialiseInstrumentNames()
	{
		objLSLP.initialiseInstrumentNames(objAM.getInstrumentNames());
	}		
	
	/**
	 * Starts a new vector for each opened file; put replaces any vector already stored under the
	 * same name.
	 */
	private void setLSLInfo(String sJavaFile)
	{
		// A new Vector of LSL Tokens for the Java file
		vCurrentLSLTokens = new Vector();
		
		// Loading the Hashtable with Java file name and Vector of LSL Tokens i.e. LSLInstructions
		htLSLTokens.put(sJavaFile, vCurrentLSLTokens);
	}
	
	/**
	 * The sKeyword argument is overwritten by the currently selected event. Activity becomes true
	 * only when that keyword starts with "atrack": "atrack_method" gives true, "dtrack" gives
	 * false. The token is added to vCurrentLSLTokens before its statement text is built.
	 */
	public static void generateLSL(String sPackage, String sClass, String sMethod, Vector vMethodParameters, String sKeyword, String sIdentifier, boolean bActivity, String sInstrument, Vector vParameters)
	{
		LSLTokens objlsl = objAM.createLSLToken(sPackage, sClass, sMethod, vMethodParameters, sKeyword, sIdentifier, bActivity, sInstrument, vParameters);
		objlsl.setKeyword((String)jlEventActivity.getSelectedValue());
		if(objlsl.getKeyword().startsWith("atrack"))
		{
			objlsl.setActivity(true);
		}
		else
		{
			objlsl.setActivity(false);
		}
		vCurrentLSLTokens.add(objlsl);
		
		String sLSLStatement = objAM.createLSLStatement(objlsl);
		
		// If the first instruction in the LSL Script
		if(dlmLSLInstructions.size() == 0)
		{
			// Adding the LSL Template to the LSL Instructions List
			String[] sLSLTemplate = objAM.getLSLBodyTemplate(sJavaProgramName);
			// Assumes the template array holds at least four lines; fewer would throw
			// ArrayIndexOutOfBoundsException.
			dlmLSLInstructions.addElement(sLSLTemplate[0]);
			dlmLSLInstructions.addElement(sLSLTemplate[1]);
			dlmLSLInstructions.addElement(sLSLTemplate[2]);
			dlmLSLInstructions.addElement(sLSLTemplate[3]);			
			dlmLSLInstructions.insertElementAt(sLSLStatement, (dlmLSLInstructions.getSize() - 1));
			
			// Enable the Decorate button
			enableDecorate();
		}
		else
		{
			// A non first instruction
			dlmLSLInstructions.insertElementAt(sLSLStatement, (dlmLSLInstructions.getSize() - 1));
		}
	}


}
