/*
 * Shows a modal dialog with two image buttons, each next to a grey text area describing a game
 * type. Clicking a button passes "science_lab" or "mother_nature" to the owning window's
 * setGameType and disposes the dialog. Because the dialog is modal and made visible at the end of
 * the constructor, the constructor does not return until the dialog closes.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

public class ScenarioSelector extends JDialog implements ActionListener
{
   private JButton scenarioButton1;
   private JButton scenarioButton2;
   private JButton scenarioButton3;
   private antFarm app;
   private JTextArea[] textArea;
   private ImageIcon tempIcon;


   public ScenarioSelector(antFarm af)
   {
      super(af, "Select a Scenario", true);
      app = af;
      setBackground(Color.darkGray);
      setResizable(false);
      Point appPt = app.getLocation();
      int y2 = (int)appPt.getY();
      int x2 = (int)appPt.getX();
      this.setLocation(new Point(x2 + 160, y2 + 150));
      textArea = new JTextArea[4];
      for(int i = 0; i < 4; i++)
      {
         textArea[i] = new JTextArea();
         // Disabled so the text can't be edited or focused, with black disabled text so it stays
         // readable.
         textArea[i].setEnabled(false);
         textArea[i].setDisabledTextColor(Color.black);
         textArea[i].setBackground(Color.lightGray);
      }
      Container c = this.getContentPane();
      // Each row pairs a button on the left with its description on the right.
      c.setLayout(new GridLayout(2, 2));
      tempIcon = new ImageIcon("graphics/science_lab.gif");
      scenarioButton1 = new JButton(tempIcon);
      scenarioButton1.addActionListener(this);
      c.add(scenarioButton1);
      textArea[0].setText(" Interact with all options available, \n without outside natural occurances.");
      c.add(textArea[0]);
      tempIcon = new ImageIcon("graphics/mother_nature.gif");
      scenarioButton2 = new JButton(tempIcon);
      scenarioButton2.addActionListener(this);
      c.add(scenarioButton2);
      textArea[1].setText(" Interact with minimal options available, \n with outside natural occurances.");
      c.add(textArea[1]);
      // Repaints the owner window right away, before the modal dialog appears and blocks.
      app.update(app.getGraphics());
      pack();
      this.setVisible(true);
   }


   public void actionPerformed(ActionEvent e)
   {
      // Closing the dialog any other way calls setGameType with nothing.
      if(e.getSource() == scenarioButton1)
      {
          app.setGameType("science_lab");
          this.dispose();
      }
      if(e.getSource() == scenarioButton2)
      {
          app.setGameType("mother_nature");
          this.dispose();
      }
   }
}
