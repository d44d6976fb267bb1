/*
 * Shows a non-modal colony dialog that lets the user turn path drawing on the PlayPanel on and
 * off, search for an ant by name, and read a colony-size label. Every button and checkbox event
 * arrives in actionPerformed, which tells the sources apart and forwards the request to the panel.
 * The label changes only when outside code calls setColonySize.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class PreferenceWindow extends JDialog implements ActionListener
{
    private antFarm app;
    private PlayPanel playPan;
    private JCheckBox soundCB;
    private JCheckBox pathsCB;
    private JTextField searchTF;
    private JButton searchJB;
    private JLabel colonySizeJL;
    private int colonySize = 0;


   public PreferenceWindow(antFarm a, PlayPanel p2)
   {
      super(a, "Colony Window", false);
      app = a;
      playPan = p2;
      setResizable(false);
      Point appPt = app.getLocation();
      int y2 = (int)appPt.getY();
      int x2 = (int)appPt.getX();
      // Offset 460 right and 570 down from the owner's top-left corner.
      this.setLocation(new Point(x2 + 460, y2 + 570));
      Container c = this.getContentPane();
      // The 2x2 grid fills in add order: search button, text field, paths checkbox, then size
      // label.
      c.setLayout(new GridLayout(2,2));
      searchJB= new JButton("Search for Ant:");
      searchJB.addActionListener(this);
      searchJB.setBackground(Color.lightGray);
      c.add(searchJB);
      searchTF = new JTextField(15);
      c.add(searchTF);
      soundCB = new JCheckBox("Enable Sound");
      soundCB.addActionListener(this);
      pathsCB = new JCheckBox("Enable Paths");
      pathsCB.addActionListener(this);
      c.add(pathsCB);
      colonySizeJL = new JLabel("Colony Size: " + colonySize);
      c.add(colonySizeJL);
      pack();
      // The dialog starts hidden, so the owner must call setVisible to show it.
      this.setVisible(false);
    }


   public void actionPerformed(ActionEvent e)
   {
      if(e.getSource() == soundCB)
      {
      }
      if(e.getSource() == pathsCB)
      {
         // The new state is the inverse of the panel's current flag, not the checkbox's own
         // selection.
         if(playPan.pathsEnabled())
         {
             playPan.enablePaths(false);
         }
         else
         {
             playPan.enablePaths(true);
         }
      }
      if(e.getSource() == searchJB)
      {
          // Blank or all-space input skips the search, but the field is still cleared and
          // refocused.
          String find = searchTF.getText().trim();
          if(!find.equals(""))
          {
             playPan.selectAnt(find);
          }
          searchTF.setText("");
          searchTF.requestFocus();
      }
   }

   public void setColonySize(int size)
   {
       // Rewrites the label directly; the colonySize field keeps its initial zero and is used only
       // for the first label.
       colonySizeJL.setText("Colony Size: " + size);
   }

}
