/*
 * Builds a fixed-size Swing dialog for auralisation settings: a Scope panel (class, method and
 * comma-separated parameters), a Values panel (class or method identifier with its parameters) and
 * a single-selection list of instrument names. Callers fill the list through
 * initialiseInstrumentNames and choose which fields are editable with the enable and disable
 * methods before showing the frame. Pressing OK reads all six text fields and the list selection,
 * turns blank fields into null and comma lists into Vectors, and passes the result to
 * AuraliserUI.generateLSL. Both buttons then clear the fields and hide the frame, so one instance
 * can be shown again.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;

/**
 * The frame listens to its own two buttons, so a single actionPerformed handles both OK and Cancel
 * by their action command.
 */
public class LSLParameters extends JFrame implements ActionListener {

    JPanel jpParameters = new JPanel();
    JButton jbOK = new JButton();
    JButton jbCancel = new JButton();
    javax.swing.border.TitledBorder unusedScopeBorder;
    javax.swing.border.TitledBorder instrumentNamesBorder;
    javax.swing.border.TitledBorder blankBorder;
    javax.swing.border.TitledBorder valuesBorder;
    /**
     * Fields prefixed jtfMI sit in the Values panel and feed the identifier and its parameters;
     * the unprefixed jtf fields sit in the Scope panel and feed the class, the method and the
     * method-scope parameters.
     */
    JLabel jlblMethodName = new JLabel();
    JTextField jtfMIParameters = new JTextField();
    JLabel jlblClassName = new JLabel();
    JTextField jtfMethodName = new JTextField();
    JLabel jlblMIParameters = new JLabel();
    JPanel jpScope = new JPanel();
    JLabel jlblParameters = new JLabel();
    JTextField jtfMIClassName = new JTextField();
    /**
     * This is the list's first model only; initialiseInstrumentNames calls setListData, which
     * gives the list a new model, so after that call this one no longer feeds the list.
     */
    DefaultListModel dlmSoundDB = new DefaultListModel();
    JList jlSoundDB = new JList(dlmSoundDB);
    JPanel jpMethodInfo = new JPanel();
    JLabel jlblMIMethodName = new JLabel();
    JTextField jtfParameters = new JTextField();
    JScrollPane jspSoundDB = new JScrollPane();
    JPanel jpSoundDB = new JPanel();
    JLabel jlblMIClassName = new JLabel();
    JTextField jtfClassName = new JTextField();
    BorderLayout blSoundDB = new BorderLayout();
    JTextField jtfMIMethodName = new JTextField();
    TitledBorder scopeBorder;

    //Construct the frame
    public LSLParameters() {
        // A failure in jbInit is only printed, so construction still returns a frame that may be
        // partly laid out.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception {      
        instrumentNamesBorder = new TitledBorder("Instrument Names");
        blankBorder = new TitledBorder("");
        valuesBorder = new TitledBorder("Values");
        scopeBorder = new TitledBorder("Scope");
        jpParameters.setBorder(BorderFactory.createLoweredBevelBorder());
        jpParameters.setBounds(new Rectangle(8, 8, 485, 453));
        // With a null layout each child must carry explicit bounds, as every component below is
        // given; a child without setBounds would have zero size and not show.
        jpParameters.setLayout(null);
        jbOK.setBounds(new Rectangle(53, 469, 92, 32));
        jbOK.setToolTipText("");
        // This command is replaced by "OK" at the end of jbInit, and "OK" is the value
        // actionPerformed matches.
        jbOK.setActionCommand("jButton1");
        jbOK.setMnemonic('O');
        jbOK.setSelected(false);
        jbOK.setText("OK");
        jbCancel.setBounds(new Rectangle(152, 469, 92, 32));
        jbCancel.setMnemonic('C');
        jbCancel.setText("Cancel");
        jlblMethodName.setBounds(new Rectangle(9, 89, 96, 27));
        jlblMethodName.setText("Method Name");
        jtfMIParameters.setBounds(new Rectangle(123, 143, 127, 27));
        jtfMIParameters.setText("");
        jtfMIParameters.setBorder(BorderFactory.createLineBorder(Color.black));
        jlblClassName.setText("Class Name");
        jlblClassName.setBounds(new Rectangle(9, 35, 96, 27));
        jtfMethodName.setBounds(new Rectangle(118, 89, 126, 27));
        jtfMethodName.setText("");
        jtfMethodName.setBorder(BorderFactory.createLineBorder(Color.black));
        jlblMIParameters.setBounds(new Rectangle(8, 144, 96, 27));
        jlblMIParameters.setText("Parameters");
        jlblMIParameters.setRequestFocusEnabled(true);
        jpScope.setLayout(null);
        jpScope.setBorder(scopeBorder);
        jpScope.setBounds(new Rectangle(10, 23, 261, 202));
        jlblParameters.setRequestFocusEnabled(true);
        jlblParameters.setText("Parameters");
        jlblParameters.setBounds(new Rectangle(9, 142, 96, 27));
        jtfMIClassName.setBounds(new Rectangle(123, 29, 125, 27));
        jtfMIClassName.setText("");
        jtfMIClassName.setBorder(BorderFactory.createLineBorder(Color.black));
        // Single selection means getSelectedValue in actionPerformed returns the one chosen
        // instrument.
        jlSoundDB.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jpMethodInfo.setBorder(valuesBorder);
        jpMethodInfo.setBounds(new Rectangle(11, 232, 261, 204));
        jpMethodInfo.setLayout(null);
        jlblMIMethodName.setText("Method Name");
        jlblMIMethodName.setBounds(new Rectangle(10, 88, 96, 27));
        jtfParameters.setBorder(BorderFactory.createLineBorder(Color.black));
        jtfParameters.setText("");
        jtfParameters.setBounds(new Rectangle(118, 142, 127, 27));
        jpSoundDB.setBorder(instrumentNamesBorder);
        jpSoundDB.setBounds(new Rectangle(275, 23, 195, 412));
        jpSoundDB.setLayout(blSoundDB);
        jlblMIClassName.setBounds(new Rectangle(11, 29, 96, 27));
        jlblMIClassName.setText("Class Name");
        jtfClassName.setBorder(BorderFactory.createLineBorder(Color.black));
        jtfClassName.setText("");
        jtfClassName.setBounds(new Rectangle(118, 35, 125, 27));
        jtfMIMethodName.setBorder(BorderFactory.createLineBorder(Color.black));
        jtfMIMethodName.setText("");
        jtfMIMethodName.setBounds(new Rectangle(123, 89, 126, 27));
        this.getContentPane().add(jpParameters, null);
        this.getContentPane().add(jbCancel, null);
        this.getContentPane().add(jbOK, null);
        unusedScopeBorder = new TitledBorder("Scope");
        // The content pane's layout becomes null after the three adds; layout only runs when the
        // frame is validated, so the bounds set earlier still decide placement.
        this.getContentPane().setLayout(null);
        jpScope.add(jtfClassName, null);
        jpScope.add(jlblClassName, null);
        jpScope.add(jlblMethodName, null);
        jpScope.add(jtfMethodName, null);
        jpScope.add(jlblParameters, null);
        jpScope.add(jtfParameters, null);
        jpParameters.add(jpMethodInfo, null);
        jpMethodInfo.add(jtfMIClassName, null);
        jpMethodInfo.add(jlblMIClassName, null);
        jpMethodInfo.add(jlblMIParameters, null);
        jpMethodInfo.add(jtfMIParameters, null);
        jpMethodInfo.add(jtfMIMethodName, null);
        jpMethodInfo.add(jlblMIMethodName, null);
        jpParameters.add(jpSoundDB, null);
        jpSoundDB.add(jspSoundDB, BorderLayout.CENTER);
        jpParameters.add(jpScope, null);
        jspSoundDB.setViewportView(jlSoundDB);
        jlSoundDB.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);       
        // A 510 by 540 frame holds the panel, which ends at y 461 (8 + 453), and the buttons,
        // which end at y 501 (469 + 32), plus the frame decorations. Resizing is off so the fixed
        // bounds stay valid.
        this.setBounds(100,100,510,540);
        this.setResizable(false);
        this.setTitle("Auralisation Parameters");
        // actionPerformed tells the two buttons apart only by these command strings.
        jbCancel.setActionCommand("CANCEL");
        jbCancel.addActionListener(this);
        jbOK.addActionListener(this);
        jbOK.setActionCommand("OK");
        
    }

    /**
     * Each enable/disable pair sets editability together with a white or light-grey background.
     * Disabling leaves the text in place, and actionPerformed still reads a disabled field's text.
     */
    public void enableScopeClass(){
        jtfClassName.setEnabled(true);
        jtfClassName.setBackground(Color.white);
    }
    
    public void disableScopeClass(){
        jtfClassName.setEnabled(false);
        jtfClassName.setBackground(Color.lightGray);
    }
    
    public void enableScopeMethod(){
        jtfMethodName.setEnabled(true);
        jtfMethodName.setBackground(Color.white);
        jtfParameters.setEnabled(true);
        jtfParameters.setBackground(Color.white);
    }
    
    public void disableScopeMethod(){
        jtfMethodName.setEnabled(false);
        jtfMethodName.setBackground(Color.lightGray);
        jtfParameters.setEnabled(false);
        jtfParameters.setBackground(Color.lightGray);
    }
    
    public void enableClass(){
        jtfMIClassName.setEnabled(true);
        jtfMIClassName.setBackground(Color.white);
    }
    
    public void disableClass(){
        jtfMIClassName.setEnabled(false);
        jtfMIClassName.setBackground(Color.lightGray);
    }
    
    public void enableMethod(){
        jtfMIMethodName.setEnabled(true);
        jtfMIMethodName.setBackground(Color.white);
        jtfMIParameters.setEnabled(true);
        jtfMIParameters.setBackground(Color.white);
    }
    
    public void disableMethod(){
        jtfMIMethodName.setEnabled(false);
        jtfMIMethodName.setBackground(Color.lightGray);
        jtfMIParameters.setEnabled(false);
        jtfMIParameters.setBackground(Color.lightGray);
    }
    
    /**
     * Relabels the Values panel's class field; setClassLabel puts back the default "Class Name".
     */
    public void changeClassLabel(String sLabelName){
        jlblMIClassName.setText(sLabelName);
    }
    
    public void setClassLabel(){
        jlblMIClassName.setText("Class Name");
    }
    
    /**
     * Makes all six fields editable with a white background, undoing any earlier disable calls,
     * and leaves their text unchanged.
     */
    public void enableAllFields(){
        jtfClassName.setBackground(Color.white);
        jtfMethodName.setBackground(Color.white);
        jtfParameters.setBackground(Color.white);
        jtfMIClassName.setBackground(Color.white);
        jtfMIMethodName.setBackground(Color.white);
        jtfMIParameters.setBackground(Color.white);
        jtfClassName.setEnabled(true);
        jtfMethodName.setEnabled(true);
        jtfParameters.setEnabled(true);
        jtfMIClassName.setEnabled(true);
        jtfMIMethodName.setEnabled(true);
        jtfMIParameters.setEnabled(true);
    }
    
    /**
     * Empties all six fields so the next showing starts blank; both branches of actionPerformed
     * call it.
     */
    public void clearAllFields(){
        jtfClassName.setText("");
        jtfMethodName.setText("");
        jtfParameters.setText("");
        jtfMIClassName.setText("");
        jtfMIMethodName.setText("");
        jtfMIParameters.setText("");
    }
    /**
     * On null the list keeps its current contents and only a message is printed.
     */
    public void initialiseInstrumentNames(Vector vInstruments){        
        if(vInstruments != null)
            jlSoundDB.setListData(vInstruments);
        else
          System.out.println("NULL from AuraliserUI");  
    }
    
    public void actionPerformed(ActionEvent ae) {
        System.out.println("Inside AE");
        // Any command other than "OK", compared case-insensitively, falls to the else branch,
        // which is how Cancel is handled.
        if (ae.getActionCommand().equalsIgnoreCase("OK")) {
            String sClassName = null;
            String sMethodName = null;
            String sPackageName = null;
            Vector vMethodScopeParameters = null;
            String sKeyword = null;
            String sIdentifier = null;
            boolean bActivity = false;
            String sInstrument = null;
            Vector vParameters = null;
            // Whitespace-only input counts as empty and leaves the value null, while non-blank
            // input is taken as typed, without trimming.
            if (jtfClassName.getText().trim().length() > 0) {
                sClassName = jtfClassName.getText();
            }
            if (jtfMethodName.getText().trim().length() > 0) {
                sMethodName = jtfMethodName.getText();
                // Parameters are read only when a method name is present, so a parameter list
                // typed without a method name is ignored.
                if (jtfParameters.getText().trim().length() > 0) {
                    // Only the whole string is trimmed, not each token: "int, String" yields "int"
                    // and " String". StringTokenizer skips empty tokens, so "a,,b" gives two
                    // entries.
                    StringTokenizer sbValue = new StringTokenizer(jtfParameters.getText().trim(),",");
                    Vector vParam = new Vector();
                    while(sbValue.hasMoreElements())
                        vParam.add(sbValue.nextToken());
                        // This assignment is outside the while body, so it runs once, after every
                        // token has been added.
                        vMethodScopeParameters = vParam;
                }
            }
            // Same rules as the Scope method: blank means null, and parameters are parsed only
            // when a method name is given.
            if (jtfMIMethodName.getText().trim().length() > 0) {
                sIdentifier = jtfMIMethodName.getText();
                if(jtfMIParameters.getText().trim().length() > 0) {
                    StringTokenizer sbValue = new StringTokenizer(jtfMIParameters.getText().trim(),",");
                    Vector vParam = new Vector();
                    while(sbValue.hasMoreElements())
                        vParam.add(sbValue.nextToken());
                        vParameters = vParam;
                }
            }
            // Checked after the method name, so a non-blank class name overwrites sIdentifier.
            // With both filled, the class name is passed and the method name is dropped, while
            // vParameters from the method parameters is still passed.
            if (jtfMIClassName.getText().trim().length() > 0) {
                sIdentifier = jtfMIClassName.getText();
            }
            // With nothing selected, "Piano" is used as the instrument.
            if (!jlSoundDB.isSelectionEmpty()) {
                sInstrument = (String) jlSoundDB.getSelectedValue();
            } else
                sInstrument = "Piano";
            // sPackageName, sKeyword and bActivity reach this call with their initial values of
            // null, null and false.
            AuraliserUI.generateLSL(sPackageName, sClassName,
                                    sMethodName, vMethodScopeParameters,
                                    sKeyword, sIdentifier, bActivity,
                                    sInstrument, vParameters);
            // The fields are cleared and the frame hidden only after generateLSL returns, so an
            // exception from it leaves the dialog showing with its input.
            clearAllFields();
            setVisible(false);
        } else {
            // Cancel discards the input by clearing it, so the next showing starts empty, as after
            // OK.
            setVisible(false);
            clearAllFields();
        }
    }
}
