/*
 * Shows a small non-modal dialog of seven icon buttons. A press sends a tool name to the
 * PlayPanel's changeCursor and a matching status text to the antFarm frame. The dialog starts
 * hidden, and setButtons, called with a game type, decides which placement tools are usable.
 */
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;

public class ToolBoxWindow extends JDialog implements ActionListener{

	private antFarm app;
	private PlayPanel playPan;
	private JButton handButton;
	private JButton magnifyButton;
	private JButton nestButton;
	private JButton arrowButton;
	private JButton plantButton;
	private JButton rockButton;
	private JButton antButton;
	/**
	 * Reused for each icon; the files load from graphics relative to the working directory.
	 */
	private ImageIcon tempIcon;

	public ToolBoxWindow(antFarm a, PlayPanel p) {
		// non-modal dialog owned by the main frame
		super(a, "Tool Box Window", false);
		app = a;
		playPan = p;
		
		//make no resizable
		this.setResizable(false);
		
		//place in appropriate location
		setLocation(690,47);

		Container contentPane = getContentPane();
		// Four rows of two give eight cells for seven buttons, filled row by row in add order:
		// arrow and hand first, with ant alone in the last row.
		contentPane.setLayout(new GridLayout(4,2));

		tempIcon = new ImageIcon("graphics/arrow_button.gif");
		arrowButton = new JButton(tempIcon);
		contentPane.add(arrowButton);
		arrowButton.addActionListener(this);
		tempIcon = new ImageIcon("graphics/hand.gif");
		handButton = new JButton(tempIcon) ;
		contentPane.add(handButton);
		handButton.addActionListener(this);
		tempIcon = new ImageIcon("graphics/magnify.gif");
		magnifyButton = new JButton(tempIcon) ;
		contentPane.add(magnifyButton);
		magnifyButton.addActionListener(this);
		tempIcon = new ImageIcon("graphics/nest_icon.gif");
		nestButton = new JButton(tempIcon);
		contentPane.add(nestButton);
		nestButton.addActionListener(this);
		tempIcon = new ImageIcon("graphics/plant_button.gif");
		plantButton = new JButton(tempIcon);
		contentPane.add(plantButton);
		plantButton.addActionListener(this);
		tempIcon = new ImageIcon("graphics/rock_button.gif");
		rockButton = new JButton(tempIcon);
		contentPane.add(rockButton);
		rockButton.addActionListener(this);
		tempIcon = new ImageIcon("graphics/ant2.gif");
		antButton = new JButton(tempIcon);
		contentPane.add(antButton);
		antButton.addActionListener(this);

	
		// pack resizes the dialog to its preferred size, so the size is set again afterwards to
		// keep 100 by 200.
		this.setSize(100,200);
		this.pack();
		this.setVisible(false);
		this.setSize(100,200);
	}

	public void setButtons(String s){
		// science_lab shows the dialog and enables the tools; mother_nature disables them without
		// changing visibility; other strings change nothing. Neither branch touches arrow or
		// magnify, so those stay enabled.
		if(s.equals("science_lab")){
			this.setVisible(true);
			nestButton.setEnabled(true);
			plantButton.setEnabled(true);
			nestButton.setEnabled(true);
			rockButton.setEnabled(true);
			handButton.setEnabled(true);
			antButton.setEnabled(true);
		}
		if(s.equals("mother_nature")){
			nestButton.setEnabled(false);
			nestButton.setEnabled(false);
			plantButton.setEnabled(false);
			rockButton.setEnabled(false);
			handButton.setEnabled(false);
			antButton.setEnabled(false);

		}


	}
	// Select the tool for the pressed button
	public void actionPerformed(ActionEvent e) {
		// Sources are compared by identity with the stored buttons, so exactly one branch runs per
		// press.
		if(e.getSource() == handButton){
			playPan.changeCursor("hand");
			app.setMessage("Hand / Mover Selected");
		}
		if(e.getSource() == arrowButton){
			playPan.changeCursor("arrow");
			app.setMessage("Arrow Tool Selected");
		}
		if(e.getSource() == nestButton){
			playPan.changeCursor("nest");
			app.setMessage("Nest Placer Selected");
		}
		if(e.getSource() == magnifyButton){
			playPan.changeCursor("magnify");
			app.setMessage("Info Tool Selected");
		}
		if(e.getSource() == plantButton){
			playPan.changeCursor("plant");
			app.setMessage("Plant Placer Selected");
		}
		if(e.getSource() == rockButton){
			playPan.changeCursor("rock");
			app.setMessage("Rock Placer Selected");
		}
		if(e.getSource() == antButton){
			playPan.changeCursor("ant");
			app.setMessage("Ant Placer Selected");
		}

	}

}
