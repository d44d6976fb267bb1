/*
 * Hidden chat panel: pressing Send appends the text field's contents as a new line in the
 * read-only area above, then clears the field and refocuses it.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ChatBoxArea extends JInternalFrame implements ActionListener
{
	
	private antFarm app;
	private JTextField textField;
	private JTextArea textArea;
	private JButton sendButton;

	public ChatBoxArea(antFarm app)
	{

		// Title only; not resizable, closable, maximizable or iconifiable.
		super("Chat Area", false, false, false, false);
		this.app = app;

		setVisible(false);
		setSize(345,165);
		Container cPane = getContentPane();
		// Null layout, so every component is placed by the setBounds calls below.
		cPane.setLayout(null);

		textArea = new JTextArea();
		// Disabled so users cannot type in the log, with black disabled text so it stays readable.
		textArea.setEnabled(false);
		textArea.setDisabledTextColor(Color.black);
		cPane.add(textArea);
		textArea.setBounds(5,0,325,75);

		textField = new JTextField();
		cPane.add(textField);
		textField.setBounds(5,80,325,20);
		textField.requestFocus();

		sendButton = new JButton("Send");
		sendButton.addActionListener(this);
		cPane.add(sendButton);
		sendButton.setBounds(255,104,75,25);

	}
	
	public void actionPerformed (ActionEvent e)
	{
		if(e.getSource() == sendButton)
		{
			// Empty input still appends a blank line.
			textArea.append(textField.getText() + "\n");
			textField.setText("");
			textField.requestFocus();
		}
	}

}
