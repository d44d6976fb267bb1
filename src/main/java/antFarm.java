/*
 * Builds the main window of an ant simulation: a fixed-layout play panel with a status line below
 * it, plus tool box, information, colony and mother nature dialogs, all driven from one menu bar.
 * Every menu item reports to actionPerformed, which tells items apart by event source. It toggles
 * dialogs, runs file choosers that save, load and change maps through PlayPanel, and then
 * repaints. setGameType moves the interface between no game and a running science_lab or
 * mother_nature game, enabling menu items, configuring the tool box and starting or killing the
 * game in PlayPanel.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class antFarm extends JFrame implements ActionListener{

	private PlayPanel playPan;
	private ToolBoxWindow toolBoxWin;
	private MessageField messageField;
	private ChatBoxArea chatArea;
	private ScenarioSelector scenarioSelector;
	private InfoWindow infoWin;
	private JMenuBar menuBar;
	private PreferenceWindow prefWin;
	private MotherNatureWindow motherNatureWin;
	private ImageIcon logo = new ImageIcon("graphics/logo10.gif");
	private JMenuItem loadItem, saveItem, loadMapItem, aboutItem,
		newColonyItem, PreferencesItem, toolBoxItem, quitItem, infoWinItem,
		motherNatureItem;
	/**
	 * Map image picked last in Load Map; it is cleared before each chooser opens, so a cancel
	 * leaves it null.
	 */
	private File backgroundImageFile;
	private String versionNum = ".0B";

	public antFarm(){

		this.setTitle("Ant Farm");
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		this.setIconImage(logo.getImage());
		Container contentPane = getContentPane();
		// With no layout manager each child needs explicit bounds, which are set at the end of the
		// constructor.
		contentPane.setLayout(null);
		contentPane.setBackground(Color.black);

		//build components
		chatArea = new ChatBoxArea(this);
		infoWin = new InfoWindow(this);
		playPan = new PlayPanel(this,infoWin);
		toolBoxWin = new ToolBoxWindow(this,playPan);
		messageField = new MessageField(this);
		motherNatureWin = new MotherNatureWindow(this,playPan);
		prefWin = new PreferenceWindow(this,playPan);


		//set up Menu bar and Menu Items
		menuBar = new JMenuBar();
		setJMenuBar( menuBar);

		//set up FILE menu and its menu items
		JMenu fileMenu = new JMenu("File   ");

		newColonyItem = new JMenuItem("New Colony");
		loadItem = new JMenuItem("Load Colony");
		saveItem = new JMenuItem("Save Colony");

		newColonyItem.addActionListener(this);
		loadItem.addActionListener(this);
		saveItem.addActionListener(this);
		fileMenu.add(newColonyItem);
		fileMenu.addSeparator();
		fileMenu.add(loadItem);
		// Save, Load Map and Quit, like the Window items below, start disabled and are turned on
		// by setGameType.
		saveItem.setEnabled(false);
		fileMenu.add(saveItem);
		fileMenu.addSeparator();

		loadMapItem  = new JMenuItem("Load Map");
		loadMapItem.addActionListener(this);
		loadMapItem.setEnabled(false);
		fileMenu.add(loadMapItem);
		fileMenu.addSeparator();


		quitItem = new JMenuItem("Quit");
		quitItem.addActionListener(this);
		quitItem.setEnabled(false);
		fileMenu.add(quitItem);
		menuBar.add(fileMenu);

		//set up WINDOW menu and its menuItems
		JMenu windowMenu = new JMenu("Window   ");

		toolBoxItem = new JMenuItem("Tool Box Window");
		toolBoxItem.setEnabled(false);
		windowMenu.add(toolBoxItem);
		toolBoxItem.addActionListener(this);

		infoWinItem = new JMenuItem("Information Window");
		infoWinItem.setEnabled(false);
		windowMenu.add(infoWinItem);
		infoWinItem.addActionListener(this);

		windowMenu.addSeparator();

		PreferencesItem = new JMenuItem("Colony Window");
		PreferencesItem.setEnabled(false);
		windowMenu.add(PreferencesItem);
		PreferencesItem.addActionListener(this);
		menuBar.add(windowMenu);


		//hook up the  window items
		motherNatureItem = new JMenuItem("Mother Nature Options");
		motherNatureItem.setEnabled(false);
		windowMenu.add(motherNatureItem);
		motherNatureItem.addActionListener(this);
		windowMenu.addSeparator();


		//set up the about menu
		JMenu helpMenu = new JMenu("Help   ");
		aboutItem = new JMenuItem("About Ant Farm...");
		helpMenu.add(aboutItem);
		aboutItem.addActionListener(this);
		menuBar.add(helpMenu);




		contentPane.add(playPan);
		// The 800 by 600 panel sits at the origin and the status field at y 602, just below it.
		playPan.setBounds(0,0,800,600);
		contentPane.add(messageField);
		messageField.setBounds(0,602,300,20);

	}

	public void setMessage(String msg){
		messageField.setMessage(msg);
	}

	public PreferenceWindow getPrefWin(){
		return prefWin;
	}

	//used to set up the game type and propigate this throughout
	//the programs
	public void setGameType(String type){

		//set up buttons on all the windows
		if(!type.equals("none")){
			// Any type but none enables saving, maps, and the colony and mother nature items while
			// disabling Load Colony; only the two named types below also start a game.
			toolBoxWin.setButtons(type);
			saveItem.setEnabled(true);
			loadMapItem.setEnabled(true);
			loadItem.setEnabled(false);
			PreferencesItem.setEnabled(true);
			motherNatureItem.setEnabled(true);
		}
		// science_lab also shows the information window right away, which mother_nature leaves
		// hidden.
		if(type.equals("science_lab")){
			toolBoxItem.setEnabled(true);
			infoWinItem.setEnabled(true);
			infoWin.setVisible(true);
			quitItem.setEnabled(true);
			playPan.startGame("science_lab");
			PreferencesItem.setVisible(true);

		}

		if(type.equals("mother_nature")){

			toolBoxItem.setEnabled(true);
			infoWinItem.setEnabled(true);
			quitItem.setEnabled(true);
			playPan.startGame("mother_nature");
		}

		//set up the ui for no actual game in session
		if(type.equals("none")){
			// Disables what the other branches enabled, re-enables Load Colony, hides the four
			// dialogs, and then ends the session in PlayPanel.
			saveItem.setEnabled(false);
			loadMapItem.setEnabled(false);
			toolBoxItem.setEnabled(false);
			toolBoxWin.setVisible(false);
			infoWinItem.setEnabled(false);
			infoWin.setVisible(false);
			quitItem.setEnabled(false);
			loadItem.setEnabled(true);
			PreferencesItem.setEnabled(false);
			motherNatureItem.setEnabled(false);
			motherNatureWin.setVisible(false);
			prefWin.setVisible(false);



			playPan.killGame();
		}

	}



	//if a menu item is picked, deal with it
	public void actionPerformed(ActionEvent e) {

		if(e.getSource() == newColonyItem){
			// With a game running, only a Yes answer resets to none before a new ScenarioSelector
			// opens, and No leaves the game as it is. Without a game, the selector opens directly.
			if(playPan.isGameInSession()){

				int n = JOptionPane.showConfirmDialog(
						null,
						"Staring a new colony will end this one...",
						"Start new Colony?",
						JOptionPane.YES_NO_OPTION,
						JOptionPane.PLAIN_MESSAGE,
						(new ImageIcon("graphics/popup_logo.gif")));

				if(n==JOptionPane.YES_OPTION){
					setGameType("none");
					scenarioSelector = new ScenarioSelector(this);

				}
			}else{
				scenarioSelector = new ScenarioSelector(this);
			}
		}else if (e.getSource() == loadItem){
			// Starts in the working directory. A false result from loadColony reports the file as
			// not a colony, and an IOException shows its text in the status line.
			JFileChooser chooser = new JFileChooser(".");
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if(chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				try {
					if(playPan.loadColony(chooser.getSelectedFile()))
						setMessage("Colony Loaded");
					else
						setMessage("Not a colony file");
				} catch(IOException ex) {
					setMessage("Error " + ex);
				}
			}
		}else if (e.getSource() == motherNatureItem){
			// Each Window item toggles its dialog by its current visibility and, except the colony
			// window, reports the new state.
			if(motherNatureWin.isVisible()){
				motherNatureWin.setVisible(false);
				setMessage("Mother Nature Win Hidden");

			}else{
				motherNatureWin.setVisible(true);
				setMessage("Mother Nature Win Visible");

			}
		}else if (e.getSource() == PreferencesItem){
			if(prefWin.isVisible()){
				prefWin.setVisible(false);

			}else{
				prefWin.setVisible(true);

			}

		}else if (e.getSource() == saveItem){
			JFileChooser chooser = new JFileChooser(".");
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if(chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
				try {
					// Only a completed save prints Colony Saved; an IOException replaces it with
					// the error text.
					playPan.saveColony(chooser.getSelectedFile());
					setMessage("Colony Saved");
				} catch(IOException ex) {
					setMessage("Error " + ex);
				}
			}
		}else if (e.getSource() == quitItem){
			int n = JOptionPane.showConfirmDialog(
					null,
					"End current scenario?",
					"Quit",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.PLAIN_MESSAGE,
					(new ImageIcon("graphics/popup_logo.gif")));

			// Yes returns to the no-game state through setGameType; No keeps the scenario running.
			if(n==JOptionPane.YES_OPTION){
				setGameType("none");
				setMessage("Quitting Scenario");
			}
		}else if (e.getSource() == infoWinItem){
			if(!infoWin.isVisible()){
				infoWin.setVisible(true);
				setMessage("Info Window Visible");
			}else{
				infoWin.setVisible(false);
				setMessage("Info Window Hidden");
			}
		}else if (e.getSource() == toolBoxItem){
			if(toolBoxWin.isVisible()){
				toolBoxWin.setVisible(false);
				setMessage("Tool Box Hidden");
			}else{
				toolBoxWin.setVisible(true);
				setMessage("Tool Box Visible");
			}
		}else if (e.getSource()==aboutItem){
			String message = "By: Sam Carter";

			ImageIcon bigLogo = new ImageIcon("graphics/ant_logo.jpg");
			JOptionPane dialog = new JOptionPane();
			dialog.setBackground(Color.black);
			dialog.setForeground(Color.black);
			// The body text is empty; the title carries the version, giving Ant Farm    v .0B.
			JOptionPane.showMessageDialog(
					null,
					"",
					"Ant Farm    v " + versionNum,
					JOptionPane.INFORMATION_MESSAGE,
					bigLogo);
		}else if (e.getSource()==loadMapItem){

			// Browsing starts in maps relative to the working directory, and the chosen file goes
			// straight to PlayPanel.changeBack.
			JFileChooser chooser = new JFileChooser("maps/");
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

			int returnVal = chooser.showOpenDialog(this);
			backgroundImageFile = null;
			if(returnVal == JFileChooser.APPROVE_OPTION) {

				backgroundImageFile = chooser.getSelectedFile();// get image
				playPan.changeBack(backgroundImageFile);
				setMessage("Map Loaded");

			}
		}

		// Runs after every branch, including events from no known item, forcing a repaint of the
		// frame.
		update(this.getGraphics());


	}


	public static void main( String args[] ){

		antFarm farm = new antFarm();
		// 808 by 675 leaves room beyond the 800 by 600 panel and the status line for the menu bar
		// and frame edges.
		farm.setSize(808,675);
		farm.show();

	}

}
