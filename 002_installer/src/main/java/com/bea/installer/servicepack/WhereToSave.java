/*
 * Lets the user choose a home directory for the install, either from the semicolon-separated list
 * of known homes or by typing or browsing to a new one, and shows the product directory derived
 * from it. setupUI builds the widgets once, and the list, radio, document and dialog listeners
 * keep the home field, the product-directory label and the enabled controls in step. When the user
 * moves on, okToContinue calls okToGoAhead, which runs allFieldsAreValid, moves the chosen home to
 * the front of the home list and calls checkPreviousInstallation. That method reads the registry
 * in the chosen home and leaves its verdict in the shared fields goahead and
 * m_chooseProductDirectory. The results go back to the installer as variables such as BEAHOME,
 * BEAHOMES_NEW, USER_INSTALL_DIR and C_CHOOSE_PRODUCT_DIRECTORY.
 */
package com.bea.installer.servicepack;

import com.bea.installer.InstallerGuiData;
import com.bea.installer.InstallerIACustomPanel;
import com.bea.installer.Validator;
import com.bea.installer.registry.ProdRegistryDep;
import com.bea.installer.registry.Registry;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;

/** This guiCustomizer lists the known locations (beahome1, beahome2,... beahomen) where the
 product to be installed can be installed. User will be prompted to pick one of them. If the radio button is
 activated, user can type in the location. */

public class WhereToSave extends InstallerIACustomPanel {
	/**
	 * Guards setupUI so the widgets are built on the first call only; later calls only refresh the
	 * platform, product directory and bundle.
	 */
	boolean m_firsttime = true;
	JList m_beahomeList;
	JScrollPane m_beahomeListScrollPane;
	JPanel outermost;
	JTextField m_beaHomeTextField;
	JTextField m_weblogicHomeField;
	JLabel m_weblogicHome;
	JButton m_browseButton;
	JButton m_resetButton;
	int maximumWidth;
	JLabel m_errmsg;
	/**
	 * Default home computed on the first setup; used for an empty known-home list and restored by
	 * the reset button.
	 */
	String m_BEAHOME0;
	DefaultListModel listModel;
	Runtime runtime = Runtime.getRuntime();
	/**
	 * Set by checkPreviousInstallation and read right after it by okToGoAhead; it is cleared at
	 * the start of each check.
	 */
	boolean goahead=false;
    /**
     * Semicolon-separated list of known homes, rebuilt by okToGoAhead with the chosen home first
     * and published as BEAHOMES_NEW.
     */
    String beahomes;
	String m_platform;
	/**
	 * The browse dialog and its chooser are kept in fields because the OK and Cancel actions,
	 * built separately, reach them here.
	 */
	JDialog dialog;
	JFileChooser fc;
	String bundle;
	/**
	 * Directory name appended to the home to form the product directory shown in m_weblogicHome.
	 */
	String m_productDir;
	boolean m_chooseProductDirectory=true;
	String productname;
	String productversion;

	/**
	 * Builds the panel on the first call and returns true every time, even when an exception is
	 * caught and only printed.
	 */
	public
	
	boolean setupUI(CustomCodePanelProxy ccpp) {
		try {
			this.Init(ccpp);
			m_platform = ccpp.substitute("$PLATFORM$");
			m_productDir = ccpp.substitute("$PRODUCT_DIR$");
			bundle = ccpp.substitute("$CHOSEN_INSTALL_BUNDLE_1$");
			if (m_firsttime) {
				m_BEAHOME0=M_ccpp.substitute("$BEAHOME_PARENT$$/$bea");
				m_firsttime=false;
				// The width is captured once and later caps the text field and label at 60 pixels
				// narrower.
				maximumWidth  = this.getMaximumSize().width;
				outermost = new JPanel();
				outermost.setAlignmentX(Component.CENTER_ALIGNMENT);
				outermost.setBorder(m_loweredBorder);
				JPanel middlepanel = new JPanel();
				middlepanel.setAlignmentX(Component.CENTER_ALIGNMENT);
				middlepanel.setLayout(new BoxLayout(middlepanel, BoxLayout.Y_AXIS));
				JPanel vpanel = new JPanel();
				vpanel.setLayout(new BoxLayout(vpanel, BoxLayout.Y_AXIS));
				JComponent rUseLabel =
					new JLabel( getString("Installer.BeaHome.BeaHomeTitle"));
				rUseLabel.setFont(InstallerGuiData.bigBoldFont);
				rUseLabel.setForeground(Color.black);
				m_errmsg = new JLabel(getString("Installer.BlankLine"));

                JRadioButton createNewRadio=new JRadioButton(getString("Installer.BeaHome.RadioButton.CreateNew"));
                JRadioButton useExistingRadio=new JRadioButton(getString("Installer.BeaHome.RadioButton.UseExisting"));
				ButtonGroup bg=new ButtonGroup();
                bg.add(createNewRadio);
		    	bg.add(useExistingRadio);
			    useExistingRadio.setSelected(true);
				JPanel hpanel = new JPanel();
				hpanel.setLayout(new BoxLayout(hpanel,BoxLayout.X_AXIS));
				hpanel.setAlignmentX(Component.RIGHT_ALIGNMENT);

				JPanel buttonpanel = new JPanel();
				buttonpanel.setLayout(new BoxLayout(buttonpanel,BoxLayout.Y_AXIS));
				buttonpanel.add(createNewRadio);
				buttonpanel.add(useExistingRadio);
				buttonpanel.setBorder(m_loweredBorder);
				hpanel.add(buttonpanel);
				
				
				JPanel listpanel = new JPanel();
				listpanel.setMaximumSize(new Dimension(maximumWidth, this.getMaximumSize().height));
				listpanel.setLayout(new BoxLayout(listpanel,BoxLayout.Y_AXIS));
				listModel = new DefaultListModel();
				beahomes = M_ccpp.substitute("$BEAHOMES$").trim();

				if (beahomes!=null && !beahomes.equals("")) {
					// StringTokenizer skips empty tokens, so "a;;b" adds two entries and a
					// trailing ";" adds none.
					StringTokenizer st= new StringTokenizer(beahomes,";");
					while (st.hasMoreTokens() )
					listModel.addElement(new String (st.nextToken()));	
				}  // fills the list of known BEA homes.
				m_beahomeList = new JList(listModel);
				// The list shows three rows at a fixed 220-pixel cell width and scrolls beyond
				// that.
				m_beahomeList.setVisibleRowCount(3);
				m_beahomeList.addListSelectionListener(new listListener());
				m_beahomeList.setFixedCellWidth(220);

				listpanel.add(new JScrollPane(m_beahomeList));
				listpanel.setBorder(m_loweredBorder);
				hpanel.add(Box.createRigidArea(HGAP10));
				hpanel.add(listpanel);

				// An empty model (no known home) leaves only "create new" possible. The first visible
				// index is -1 too for a list not yet laid out, so it cannot tell.
				if (listModel.isEmpty()) {  // no known BEA home in the list.
						createNewRadio.setSelected(true);
					useExistingRadio.setEnabled(false);
					m_beaHomeTextField = createTextField(m_BEAHOME0, maximumWidth-60);
				}
				else {		
				  // Nothing is selected yet, so the field starts empty here; the
				  // setSelectedIndex(0) call below fills it through listListener.
				  m_beaHomeTextField = createTextField((String)m_beahomeList.getSelectedValue(), maximumWidth-60);
				}
				// Added before m_weblogicHome exists, so every later text change needs that label;
				// it is created below before the first text change.
				m_beaHomeTextField.getDocument().addDocumentListener(new BeaHomeListener());
				JPanel jp1 = new JPanel();
				jp1.setLayout(new BoxLayout(jp1, BoxLayout.Y_AXIS));
				jp1.setAlignmentX(Component.RIGHT_ALIGNMENT);
				jp1.add(new JLabel(getString("Installer.BeaHome.TextFieldPrompt")));
				jp1.add(m_beaHomeTextField);
				addVerticalSpace(vpanel, 10);

				JPanel jpp = new JPanel();
				jpp.setLayout(new BoxLayout(jpp, BoxLayout.X_AXIS));
				jpp.setAlignmentX(Component.RIGHT_ALIGNMENT);
				m_resetButton = createResetButton();
				m_browseButton = createNewBeahomeButton();

				ButtonSelectionListener listener = new ButtonSelectionListener();
				// The radio listeners are attached after the initial selection is set, so the
				// enabling below sets the first state directly.
				createNewRadio.addItemListener(listener);
				useExistingRadio.addItemListener(listener);

				JLabel jlhome = new JLabel(getString("Installer.BeaHome.WebLogicHome.Label"));
				
				// Example: a home of "/home/u/bea" with product directory "prod" gives
				// "/home/u/bea/prod"; a trailing separator is not doubled.
				String initialHome = m_beaHomeTextField.getText();
				String weblogic_location;
				if (initialHome.endsWith(File.separator)) 
				  weblogic_location = initialHome + m_productDir;
				else weblogic_location = initialHome+File.separator+ m_productDir;
				m_weblogicHome  = createLabel(weblogic_location,maximumWidth-60);		
					m_weblogicHome.setFont(InstallerGuiData.boldFont12);

				JPanel productDirRow = new JPanel();
				productDirRow.setLayout(new BoxLayout(productDirRow, BoxLayout.X_AXIS));	
				productDirRow.setAlignmentX(Component.RIGHT_ALIGNMENT);
				productDirRow.add(jlhome);
				productDirRow.add(Box.createRigidArea(HGAP10));
				productDirRow.add(m_weblogicHome);


				if (listModel.isEmpty()) {  // no known BEA home in the list.
					m_browseButton.setEnabled(true);
					m_resetButton.setEnabled(true);			
					m_beaHomeTextField.setEnabled(true);
				
					m_beahomeList.setEnabled(false);
					createNewRadio.setSelected(true);
				}
				else {
					m_browseButton.setEnabled(false);
					m_resetButton.setEnabled(false);
					// Selecting index 0 fires listListener, which copies the first known home into
					// the field and updates the product-directory label; m_weblogicHome must
					// already exist here.
					m_beahomeList.setSelectedIndex(0);
					m_beahomeList.setEnabled(true);
					m_beaHomeTextField.setEnabled(false);
					useExistingRadio.setSelected(true);	
				}
			
				// Assemble the parts
				outermost.setLayout( new BoxLayout(outermost, BoxLayout.Y_AXIS));
				outermost.setAlignmentX(Component.CENTER_ALIGNMENT);
				this.add(outermost);

				JPanel jpx = new JPanel();
				jpx.add(rUseLabel);
				outermost.add(jpx);

				outermost.add(middlepanel);
				middlepanel.add(vpanel);

				vpanel.add(hpanel);


				vpanel.add(Box.createRigidArea(InstallerIACustomPanel.VGAP5));

				vpanel.add(jp1);
				vpanel.add(Box.createRigidArea(InstallerIACustomPanel.VGAP5));

				vpanel.add(jpp);

				jpp.add(m_browseButton);
				jpp.add(Box.createRigidArea(HGAP20));
				jpp.add(m_resetButton);

				jpp.add(Box.createRigidArea(HGAP30));

				JPanel jpx0 = new JPanel();
				jpx0.add(m_errmsg);
				outermost.add(jpx0);
		    }
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Stores the chosen home and the reordered list only after okToGoAhead passes; when the flag
	 * is still true, USER_INSTALL_DIR becomes the bare home text, replacing the value
	 * checkPreviousInstallation set.
	 */
	public boolean okToContinue() {
		if (okToGoAhead()) {
			M_ccpp.setVariable("BEAHOMES_NEW",beahomes);
			M_ccpp.setVariable("BEAHOME",m_beaHomeTextField.getText());
			// The flag is cleared only when the user picks Continue on the previous-installation
			// dialog. checkPreviousInstallation sets it back to true at the start of each check.
			if (m_chooseProductDirectory ) {
				M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","true");
				M_ccpp.setVariable("USER_INSTALL_DIR",m_beaHomeTextField.getText());
			}
			else  M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","false");
			return true;
		}
		else return false;
	}


  /**
   * Bundles whose name starts with "Sample" skip every check. Otherwise it returns true only when
   * the product directory validates, the home is not an existing regular file, and
   * checkPreviousInstallation returns true with goahead set.
   */
  public boolean okToGoAhead() {
	if ( bundle.startsWith("Sample") ) return true;

		try {
			String beahome =m_beaHomeTextField.getText();
			if (! allFieldsAreValid()) return false;
			File f = new File(beahome);
			if (f.isFile()==false) 
			{
				M_ccpp.setVariable("BEAHOME",beahome);
				m_errmsg.setText(getString("Installer.BlankLine"));
				beahomes= M_ccpp.substitute("$BEAHOMES$");
				// Wrapping both sides in ";" matches whole entries only, and the leading ";" makes
				// i1 the entry's start in the unwrapped list. Example: "a;b;c" with "b" gives
				// i1=2, i2=3, delete(2,4) leaves "a;c", and the result is "b;a;c".
				int i1=(";"+beahomes+";").indexOf(";"+beahome+";");
				if (i1 >= 0 ) {  // beahome already exist.  Need to get it to the front.
					int i2 = beahomes.indexOf(";",i1);
					if (i2 <0)
						i2=beahomes.length();
					StringBuffer sb=new StringBuffer(beahomes);
					sb.delete(i1,i2+1);
					beahomes = beahome+";"+sb.toString();			
				}
				else {
				 beahomes =  beahome+";"+beahomes;

				}
				// The default branch of the previous-installation dialog returns true but clears
				// goahead, so the user stays on this panel.
				if (checkPreviousInstallation(beahome) && goahead)
				return true;
				else return false;
			}
			else {
				// The path names an existing regular file, which cannot serve as a home directory.
				m_errmsg.setText(getString("Installer.ErrMsg.BeaHomeBadPath"));
				m_errmsg.setForeground(Color.red);
				return false;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			m_errmsg.setText(getString("Installer.ErrMsg.BeaHomeNotValid"));
			m_errmsg.setForeground(Color.red);
			return false;
		}
	}

	/**
	 * Picks the branch by the button's label, not by the event's state, so it runs on deselection
	 * as well as on selection.
	 */
	class ButtonSelectionListener implements ItemListener {
	 public void itemStateChanged(ItemEvent e) {
		 JRadioButton jrb=(JRadioButton)e.getSource();
		if (jrb.getText().equals(getString("Installer.BeaHome.RadioButton.CreateNew")) )
		 {
			m_beahomeList.setEnabled(false);
			m_beaHomeTextField.setEnabled(true);
			m_browseButton.setEnabled(true);			
			m_resetButton.setEnabled(true);
			
		 }	
		else if (jrb.getText().equals(getString("Installer.BeaHome.RadioButton.UseExisting"))) { 
			m_beahomeList.setEnabled(true);
			m_beaHomeTextField.setEnabled(false);
			m_browseButton.setEnabled(false);			
			m_resetButton.setEnabled(false);
			// Going back to existing homes replaces any typed text with the selected list entry.
			m_beaHomeTextField.setText((String)m_beahomeList.getSelectedValue());
		 }
	  }
   }

   /**
    * Opens at the current home when that path exists; its own buttons are hidden because the
    * dialog supplies OK and Cancel.
    */
   public JFileChooser createFileChooser() {
     JFileChooser bmrFileChooser = new JFileChooser();
    bmrFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    bmrFileChooser.setControlButtonsAreShown(false);
    File curDir=new File(m_beaHomeTextField.getText());
    if (curDir.exists())  {
		bmrFileChooser.setCurrentDirectory(curDir);
		bmrFileChooser.setSelectedFile(curDir);
	}
    return bmrFileChooser;
   }

   public JButton createNewBeahomeButton()
   {
    return
	createButton(new AbstractAction(getString("Installer.FileChooser.Browse"))
	{
		 // Builds a fresh chooser and modal dialog on each click and disposes the earlier one;
		 // show blocks until OK or Cancel hides it.
		 public void actionPerformed(ActionEvent ae) {		 	 
			 try {
			  fc = createFileChooser();
			  fc.setControlButtonsAreShown(false);
			  JPanel jpx=new JPanel();
			  jpx.setLayout(new BoxLayout(jpx,BoxLayout.Y_AXIS));
			  jpx.setAlignmentX( RIGHT_ALIGNMENT );
			  addVerticalSpace(jpx,5);
			  fc.setControlButtonsAreShown(false);
			  jpx.add(fc);

			  JPanel jpy=new JPanel();
			  jpy.setLayout(new BoxLayout(jpy,BoxLayout.X_AXIS));
			  jpy.add(createButton(createOKAction()));
			  jpy.add(Box.createRigidArea(HGAP10));
			  jpy.add(createButton(createCancelAction()));
			  jpx.add(jpy);
			  addVerticalSpace(jpx,5);	    
			  Frame f = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, outermost);
			  if (dialog != null) dialog.dispose();
			  dialog = new JDialog(f,"BEA Home Selection",true);
			  dialog.getContentPane().add(jpx, BorderLayout.CENTER);
			  dialog.pack();
			  dialog.setLocationRelativeTo(outermost);
			  dialog.show();	    
			 }
			 catch (Throwable t) {
				 t.printStackTrace();
			 }
		 }
	  }
	  );
    }


   public JButton createResetButton() {
	 return
	   createButton(new AbstractAction(getString("Installer.resetButtonText"))	{
			public void actionPerformed(ActionEvent ae) {
				// Setting the text fires BeaHomeListener, so the product-directory label follows
				// the reset.
				m_beaHomeTextField.setText(m_BEAHOME0);
		     }
		 }
	   );
	}
   /**
    * The overridden maximum size keeps BoxLayout from stretching the field wider than len while
    * keeping its natural height.
    */
   public JTextField createTextField(String text, final int len) {
	 return new JTextField(text) {
	   public Dimension getMaximumSize() {
	     return new Dimension (len, super.getMaximumSize().height);
	   }
	 };
   }

   /**
    * Same width cap as createTextField, applied to a label.
    */
   public JLabel createLabel(String text, final int len) {
	 return new JLabel(text) {
	   public Dimension getMaximumSize() {
	     return new Dimension (len, super.getMaximumSize().height);
	   }
	 };
   }

  /**
   * Caps every button created here at 100 pixels wide.
   */
  public JButton createButton(Action action) {
    return new JButton(action) {
      public Dimension getMaximumSize() {
          return new Dimension(100, super.getMaximumSize().height);
       }
    };
  }


  public Action createOKAction(){

   return new AbstractAction(getString("Installer.BeaHome.FileChooser.OK")){
   	     public void actionPerformed(ActionEvent ae) {
				// Hides before reading the selection; a null selection leaves the field unchanged,
				// and a new path updates the label through BeaHomeListener.
				dialog.hide();
			
			File newdir = fc.getSelectedFile();
			if (newdir!=null) {
			 m_beaHomeTextField.setText(newdir.getPath());
			}
		}
   };
  }

  public Action createCancelAction(){

    return new AbstractAction(getString("Installer.BeaHome.FileChooser.Cancel")){
    	     public void actionPerformed(ActionEvent ae) {
				// Hides only, so the home field keeps its previous text.
				dialog.hide();
	     }
    };
  }


	/**
	 * Mirrors the selected known home into the field, recomputes the product directory without
	 * doubling a trailing separator, and clears any error message.
	 */
	class listListener implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent e)  {
			JList list= (JList)e.getSource();
			String selectedItemString = (String)list.getSelectedValue();
			m_beaHomeTextField.setText(selectedItemString);
			if (selectedItemString.endsWith(File.separator))
			{
				m_weblogicHome.setText(selectedItemString+ m_productDir);
			}
			else {
			m_weblogicHome.setText(selectedItemString+File.separator+ m_productDir );
			}
			m_errmsg.setText(getString("Installer.BlankLine"));
		}
	}

	// Document listener nested class
	public class BeaHomeListener implements DocumentListener {
		public void changedUpdate(DocumentEvent e) {
			try {
				Document doc = e.getDocument();
				String text = doc.getText(0, doc.getLength());
				// java.io.File drops a trailing separator, so "/opt/bea/" becomes "/opt/bea"; a
				// root such as "/" keeps it and gives "/prod".
				File beahome = new File(text);
				System.out.println(
					"ChangeListener: beahome=" + beahome.getPath());
				String sep="";
				
				if (beahome.getPath().endsWith(File.separator)) sep=""; 
				else 
					sep= File.separator;
				m_weblogicHome.setText(beahome.getPath()+sep+m_productDir);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		public void insertUpdate(DocumentEvent e) {
			try {
				Document doc = e.getDocument();
				String text = doc.getText(0, doc.getLength());
				File beahome = new File(text);
				System.out.println(
					"InsertListener: beahome=" + beahome.getPath());
				String sep="";
				
				if (beahome.getPath().endsWith(File.separator)) sep=""; 
				else 
					sep= File.separator;
				m_weblogicHome.setText(beahome.getPath()+sep+m_productDir);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		/**
		 * Same recomputation as insertUpdate, without the console trace.
		 */
		public void removeUpdate(DocumentEvent e) {
			try {
				Document doc = e.getDocument();
				String text = doc.getText(0, doc.getLength());
				File beahome = new File(text);
				String sep="";
				if (beahome.getPath().endsWith(File.separator)) sep=""; 
				else 
					sep=File.separator;
				m_weblogicHome.setText(beahome.getPath()+sep+m_productDir);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}
		

    /**
     * Opens the registry in the chosen home and reads the release's install directory and status.
     * An installed release outside a service-pack install asks the user, an uninstalled one reuses
     * its old directory, and any other status uses the home plus the product directory. Any
     * throwable, including one from a null status, lets the install proceed and leaves
     * USER_INSTALL_DIR unchanged.
     */
    public boolean checkPreviousInstallation(String beahome) { 
         boolean result=true;
         goahead=false;
         // Both flags are reset here, so only the Continue choice in this call can clear
         // m_chooseProductDirectory.
         m_chooseProductDirectory=true;
        try {
			File bh = new File(beahome);
			productname = (String)M_ccpp.getVariable("PRODUCT_NAME");
			productversion= (String)M_ccpp.getVariable("PRODUCT_VERSION");

			// check the registry
			Registry registry = new Registry (beahome,false);
            String hostname =InstallerUtils.getLocalHostName();
            Object hostid=registry.openHost(hostname);
            // The product is always opened with "1.0"; the real product version is used only for
            // the release.
            Object productid=registry.openProduct(hostid,productname,"1.0");
            Object releaseid=registry.openRelease(productid,productversion);
           	String installdir=registry.getOneAttribute(releaseid,"InstallDir");
           	String status=registry.getOneAttribute(releaseid,"Status");
            // for service pack installation, even if the previous product is installed, allow installation.  If the previous product
            // is uninstalled, still allow the installation.
     		String sptext = getString("installer.InstallationType");
            System.out.println("+++"+sptext);
            if (status.equals("installed") && !sptext.equals("Service Pack")) {
              	System.out.println("USER_INSTALL_DIR0");
             
				String[] buttons = {"Continue","Cancel","Exit"};
   				M_ccpp.setVariable("PREVIOUS_INSTALLDIR",installdir);
   				String versionDetected = getString("RegistryAccess.versiondetected");
				String msg = M_ccpp.substitute(versionDetected);
               	int response =JOptionPane.showOptionDialog
   		          	(outermost, msg ,"Previous Installation Found",JOptionPane.DEFAULT_OPTION,
   			     	JOptionPane.WARNING_MESSAGE,null,buttons,buttons[0]);
   		             // The index follows the buttons array: 0 Continue, 1 Cancel, 2 Exit. Closing
   		             // the dialog returns -1, which reaches the default branch. That branch
   		             // keeps the user on this panel to pick another home, as Cancel does.
   		             switch (response) {
								case 0:
								  {
									System.out.println("USER_INSTALL_DIR1");
									M_ccpp.setVariable("USER_INSTALL_DIR",installdir);
									M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","false");
									m_chooseProductDirectory=false;
									goahead=true;
									result=true;
									break;
								  }
								case 1:
									result=false;
									break;
								case 2:
									// Ends the JVM with status -1, so the break below is never
									// reached.
									runtime.exit(-1);
									break;
								default:
									goahead=false;
	                            	result=true;
	                            	break;
	                           }
				// Runs for every dialog answer that returns, Cancel included; dependency failures
				// are swallowed in checkDependency.
				checkDependency(registry);
 			}
			else if ( (status.equals("uninstalled")) )
			{
                System.out.println("USER_INSTALL_DIR2");
                // Reuses the directory recorded for the uninstalled release and still lets the
                // user choose the product directory later.
                M_ccpp.setVariable("USER_INSTALL_DIR",installdir);
				M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","true");
                goahead=true;
                result=true;
            }            
			else {
                System.out.println("USER_INSTALL_DIR3");
	            // The absolute path is used here, so a relative home such as "bea" resolves
	            // against the working directory.
	            M_ccpp.setVariable("USER_INSTALL_DIR",bh.getAbsolutePath()+File.separator+ m_productDir);
                M_ccpp.setVariable("C_CHOOSE_PRODUCT_DIRECTORY","true");
                goahead=true;
                result=true;
            }
		}
        catch (Throwable e) {
        	goahead=true;
            result=true;
        }
        return result;
	}

	public void actionPerformed(ActionEvent e) { 
	}

	/**
	 * No uninstall work is done for this panel.
	 */
	public void uninstall(UninstallerProxy uninstallerProxy) throws InstallException {
	}

	public String getInstallStatusMessage() {
		return "install message";
	}

	public String getUninstallStatusMessage() {
		return "uninstall message";
	}

	public class updateInputField implements ActionListener {
		public void actionPerformed(ActionEvent e) {
		}
	}

/**
 * Validates the product's dependencies against the opened registry; any throwable is caught and
 * ignored, so this never blocks the install.
 */
void checkDependency(Registry registry) 
      {
        try {
           ProdRegistryDep prodregdep = new ProdRegistryDep(registry);
           prodregdep.validateDependencies(productname,productversion,null,null,null);    
        }
        catch (Throwable e)  {
        }
      }
 
    /**
     * Checks the derived product-directory label through Validator, not the home text. On failure
     * or any throwable it shows the error in red and puts the focus back on the home field.
     */
    boolean allFieldsAreValid() {
		String beahome =  m_beaHomeTextField.getText();
		String weblogic = m_weblogicHome.getText();
		try{
			if (!Validator.isDirectoryValid(weblogic)) {
				m_errmsg.setText(getString("Installer.ErrMsg.BeaHomeMustBeValidPath"));
				m_errmsg.setForeground(Color.red);
				m_beaHomeTextField.requestFocus();
				return false;
			}
		}
		catch (Throwable e) {
			m_errmsg.setText(getString("Installer.ErrMsg.BeaHomeMustBeValidPath"));
			m_errmsg.setForeground(Color.red);
			m_beaHomeTextField.requestFocus();
			return false;
		}
		return true;
	}


}
