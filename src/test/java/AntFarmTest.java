/*
 * Drives a real antFarm frame through its play panel, menus and tool windows; each test builds,
 * sizes and shows a new frame and disposes it afterwards. Helpers find windows and components by
 * type and depth-first index, answer modal dialogs from a background thread, poll conditions
 * against a deadline, and dispatch synthetic mouse events to the panel. Results that come from
 * running game threads are awaited rather than asserted at once.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Ant Farm's jobs, through a real antFarm window as main starts it.
 */
class AntFarmTest {

	antFarm farm;
	PlayPanel playPan;

	@BeforeEach
	void start() {
		farm = new antFarm();
		farm.setSize(808,675);
		farm.setVisible(true);
		playPan = (PlayPanel) farm.getContentPane().getComponent(0);
	}

	@AfterEach
	void end() {
		// A game still in session is ended with setGameType("none"), the call the save test also
		// uses to quit, before the frame is disposed.
		if (playPan.isGameInSession())
			farm.setGameType("none");
		farm.dispose();
	}

	<T> T window(Class<T> type) {
		// Returns the first window owned by the frame that has the given type, or null; callers
		// use the result at once, so a missing window ends in a NullPointerException.
		for (Window w : farm.getOwnedWindows())
			if (type.isInstance(w))
				return type.cast(w);
		return null;
	}

	/** The n-th component of a type in a container's tree, depth first. */
	<T> T find(Container c, Class<T> type, int n) {
		// All matches are gathered before indexing, so n counts in depth-first pre-order, with a
		// parent before its children: find(toolBox, JButton.class, 3) is the fourth button met,
		// and fewer than n+1 matches gives null.
		List<T> found = new ArrayList<T>();
		collect(c, type, found);
		return found.size() > n ? found.get(n) : null;
	}

	<T> void collect(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				collect((Container) child, type, found);
		}
	}

	/** Answers, from another thread, the next modal dialog that holds a component of the type. */
	<T> void answer(Class<T> type, Consumer<T> act) {
		// The search runs on a separate thread because the caller then opens the dialog with
		// doClick, which blocks in the modal loop until the dialog closes; the action goes back to
		// the event thread through invokeLater.
		new Thread(() -> {
			// Up to 200 polls 50 ms apart, about ten seconds; if nothing shows up, the thread ends
			// without acting.
			for (int tries = 0; tries < 200; tries++) {
				for (Window w : Window.getWindows()) {
					// Window.getWindows also lists disposed windows from earlier tests, so only
					// showing ones are searched.
					T c = w.isShowing() ? find(w, type, 0) : null;
					if (c != null) {
						SwingUtilities.invokeLater(() -> act.accept(c));
						return;
					}
				}
				pause(50);
			}
		}).start();
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	static void await(BooleanSupplier done, int seconds) {
		// Each round tests done before checking the deadline, then sleeps 20 ms; await(c, 5) fails
		// with timed out once 5000 ms pass with c still false. The 1000L keeps the product in
		// long.
		for (long end = System.currentTimeMillis() + seconds * 1000L; !done.getAsBoolean(); pause(20))
			assertTrue(System.currentTimeMillis() < end, "timed out");
	}

	void awaitMessage(String text) {
		// Component 1 of the content pane is the message area that setMessage and the placement
		// warnings write to; the match is exact, so "" waits for a cleared message.
		JTextArea field = (JTextArea) farm.getContentPane().getComponent(1);
		await(() -> field.getText().equals(text), 5);
	}

	void click(int id, int x, int y) {
		// The event has time 0, no modifiers, one click and no popup trigger; dispatchEvent runs
		// the panel's mouse listeners on the calling thread, so they have finished by the time
		// click returns.
		playPan.dispatchEvent(new MouseEvent(playPan, id, 0, 0, x, y, 1, false));
	}

	void pick(String tool) {
		playPan.changeCursor(tool);
	}

	void place(String tool, int x, int y) {
		pick(tool);
		click(MouseEvent.MOUSE_CLICKED, x, y);
	}

	/** An ant that stands still: in the panel's array, its thread not started. */
	Ant standingAnt(int slot, int x, int y, String name) {
		// Writing the slot directly skips the ant tool's checks for a nest and a free spot, which
		// lets the save test put an ant at y 2000.
		Ant ant = new Ant(playPan, x, y);
		ant.setName(name);
		playPan.getAntObjects()[slot] = ant;
		return ant;
	}

	List<String> objects() {
		// Each object becomes its class, x, y and name, and the list is sorted so comparisons
		// ignore slot order; a nameless plant at 100,100 gives "Plant 100 100 " with a trailing
		// space.
		List<String> lines = new ArrayList<String>();
		for (InanimateObject o : playPan.getInAnObjects())
			if (o != null)
				lines.add(o.getClass().getName() + " " + o.getX() + " " + o.getY() + " " + o.getName());
		Collections.sort(lines);
		return lines;
	}

	@Test
	void scienceLabStartsWithToolBoxOverTheMap() throws Exception {
		assertEquals(JFrame.EXIT_ON_CLOSE, farm.getDefaultCloseOperation());
		farm.setGameType("science_lab");
		assertTrue(playPan.isGameInSession());
		assertTrue(window(ToolBoxWindow.class).isVisible());
		// The science lab background should be maps/default.bak at 800x600, compared at its
		// bottom-right pixel.
		BufferedImage map = ImageIO.read(new File("maps/default.bak"));
		BufferedImage shown = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		playPan.paint(shown.getGraphics());
		assertEquals(800, map.getWidth());
		assertEquals(600, map.getHeight());
		assertEquals(map.getRGB(799, 599), shown.getRGB(799, 599));
		// no tool picked yet: a click on the field throws nothing
		click(MouseEvent.MOUSE_CLICKED, 100, 100);
		click(MouseEvent.MOUSE_PRESSED, 100, 100);
	}

	@Test
	void savedColonyLoadsBackAfterQuit(@TempDir File dir) throws Exception {
		farm.setGameType("science_lab");
		place("nest", 400, 300);
		place("plant", 100, 100);
		place("plant", 600, 100);
		place("rock", 300, 450);
		playPan.getNest().setAmtFood(25);
		playPan.putInAnArray(new DeadAnt(playPan, 200, 500, "Bob"));
		// The nest is not held in the inanimate array, so slot 0 is the plant placed at 100,100.
		playPan.getInAnObjects()[0].setName("Fern");
		Ant named = standingAnt(0, 150, 300, "Alice");
		named.setStrength(7);
		named.setSight(8);
		// y 2000 is off the 800x600 field; after the reload this ant is expected at the nest
		// entrance, 400,300, within 3 pixels.
		standingAnt(1, 400, 2000, "Inside");
		List<String> saved = objects();
		int fernFood = playPan.getInAnObjects()[0].getAmtFood();
		File file = new File(dir, "colony.txt");
		playPan.saveColony(file);
		farm.setGameType("none");
		assertFalse(playPan.isGameInSession());

		assertTrue(playPan.loadColony(file));
		assertEquals("science_lab", playPan.getGameType());
		assertEquals(new java.awt.Point(400, 300), playPan.getNestEntrance());
		assertEquals(25, playPan.getNest().getAmtFood());
		assertEquals(saved, objects());
		for (InanimateObject o : playPan.getInAnObjects())
			if (o != null && o.getName().equals("Fern"))
				// the plant may have grown once as the new game started
				assertTrue(o.getAmtFood() - fernFood >= 0 && o.getAmtFood() - fernFood <= 50);
		Ant alice = null, inside = null;
		for (Ant a : playPan.getAntObjects()) {
			if (a != null && a.getName().equals("Alice")) alice = a;
			if (a != null && a.getName().equals("Inside")) inside = a;
		}
		assertTrue(Math.abs(alice.getX() - 150) <= 3 && Math.abs(alice.getY() - 300) <= 3);
		assertEquals(7, alice.getStrength());
		assertEquals(8, alice.getSight());
		assertTrue(Math.abs(inside.getX() - 400) <= 3 && Math.abs(inside.getY() - 300) <= 3);
	}

	@Test
	void foreignFileStartsNoGame(@TempDir File dir) throws Exception {
		// An image file and an empty file are each refused with false, and neither starts a
		// session.
		assertFalse(playPan.loadColony(new File("graphics/rock.gif")));
		File empty = new File(dir, "empty");
		empty.createNewFile();
		assertFalse(playPan.loadColony(empty));
		assertFalse(playPan.isGameInSession());
	}

	@Test
	void motherNaturePlacesARandomNestAndTurnsThePlacingButtonsOff() {
		farm.setGameType("mother_nature");
		Nest nest = playPan.getNest();
		// The random nest lies at least 50 from each edge of the 800x600 field: x in [50,750), y
		// in [50,550).
		assertTrue(nest.getX() >= 50 && nest.getX() < 750 && nest.getY() >= 50 && nest.getY() < 550);
		ToolBoxWindow toolBox = window(ToolBoxWindow.class);
		// arrow, hand, magnify, nest, plant, rock, ant
		boolean[] enabled = {true, false, true, false, false, false, false};
		for (int i = 0; i < enabled.length; i++)
			assertEquals(enabled[i], find(toolBox, JButton.class, i).isEnabled(), "button " + i);
	}

	@Test
	void placingNeedsANestAndAFreeSpot() {
		farm.setGameType("science_lab");
		place("ant", 100, 100);
		place("plant", 150, 100);
		awaitMessage("Build a nest First");
		assertEquals(0, playPan.getColonySize());
		assertEquals(Collections.emptyList(), objects());
		place("nest", 400, 300);
		place("nest", 200, 200);
		awaitMessage("Only 1 nest can exist");
		assertEquals(400, playPan.getNest().getX());
		place("plant", 100, 100);
		place("rock", 600, 400);
		place("ant", 250, 250);
		assertEquals(1, playPan.getColonySize());
		// 105,95 counts as taken by the plant at 100,100, and 400,300 is the nest's own point, so
		// both placements are refused and the objects stay as before.
		place("rock", 105, 95);
		place("ant", 400, 300);
		awaitMessage("Can't place here");
		assertEquals(1, playPan.getColonySize());
		assertEquals(Arrays.asList("Plant 100 100 ", "Rock 600 400 "), objects());
	}

	@Test
	void anAntCarriesPlantFoodIntoTheNest() {
		farm.setGameType("science_lab");
		place("nest", 300, 300);
		// food on every side, so that the exploring ant keeps some in sight
		place("plant", 370, 300);
		place("plant", 430, 300);
		place("plant", 400, 270);
		place("plant", 400, 330);
		place("ant", 400, 300);
		// The ant's thread runs freely, so up to 120 seconds are allowed for the first food to
		// arrive.
		await(() -> playPan.getNest().getAmtFood() > 0, 120);
	}

	@Test
	void handToolMovesARockButNotOntoTheEntrance() {
		farm.setGameType("science_lab");
		place("nest", 400, 300);
		place("rock", 100, 100);
		InanimateObject rock = playPan.getInAnObjects()[0];
		pick("hand");
		click(MouseEvent.MOUSE_PRESSED, 100, 100);
		click(MouseEvent.MOUSE_RELEASED, 200, 150);
		assertEquals(200, rock.getX());
		assertEquals(150, rock.getY());
		click(MouseEvent.MOUSE_PRESSED, 200, 150);
		click(MouseEvent.MOUSE_RELEASED, 400, 300);
		assertEquals(200, rock.getX());
		assertEquals(150, rock.getY());
	}

	@Test
	void magnifyShowsRenamesAndCommandsWhatItClicks() {
		farm.setGameType("science_lab");
		place("nest", 400, 300);
		place("plant", 100, 100);
		InanimateObject plant = playPan.getInAnObjects()[0];
		Ant ant = standingAnt(0, 600, 100, "");
		InfoWindow info = window(InfoWindow.class);
		// Controls are taken by depth-first index: the second label shows the type, and the first
		// button, text field and slider edit the clicked object.
		JLabel type = find(info, JLabel.class, 1);
		JButton button = find(info, JButton.class, 0);
		JTextField name = find(info, JTextField.class, 0);
		JSlider slider = find(info, JSlider.class, 0);
		pick("magnify");
		click(MouseEvent.MOUSE_CLICKED, 600, 100);
		await(() -> type.getText().equals("Type:  Ant"), 5);
		slider.setValue(3);
		assertEquals(3, ant.getStrength());
		// Once the second check box is clicked, the same slider sets sight instead of strength.
		find(info, JCheckBox.class, 1).doClick();
		slider.setValue(7);
		assertEquals(7, ant.getSight());
		// Each name goes in as a click, a setText and a second click; kill drains the ant's energy
		// to 0, " Fern " is stored trimmed, and xxx takes 100 food from the plant.
		button.doClick();
		name.setText("kill");
		button.doClick();
		await(() -> ant.getEnergy() == 0, 5);
		click(MouseEvent.MOUSE_CLICKED, 400, 300);
		await(() -> type.getText().equals("Type:  Ant Nest"), 5);
		click(MouseEvent.MOUSE_CLICKED, 100, 100);
		await(() -> type.getText().equals("Type:  Plant"), 5);
		button.doClick();
		name.setText(" Fern ");
		button.doClick();
		await(() -> plant.getName().equals("Fern"), 5);
		int food = plant.getAmtFood();
		button.doClick();
		name.setText("xxx");
		button.doClick();
		await(() -> plant.getAmtFood() == food - 100, 5);
		click(MouseEvent.MOUSE_CLICKED, 700, 500);
		assertEquals("Type", type.getText());
		assertFalse(plant.hasInfoWin());
	}

	@Test
	void colonyWindowSearchesAntsSwitchesPathsAndCountsTheColony() {
		farm.setGameType("science_lab");
		place("nest", 400, 300);
		Ant alice = standingAnt(0, 100, 100, "Alice");
		Ant bob = standingAnt(1, 200, 100, "Bob");
		PreferenceWindow colony = farm.getPrefWin();
		JTextField search = find(colony, JTextField.class, 0);
		JButton searchButton = find(colony, JButton.class, 0);
		search.setText("  ");
		searchButton.doClick();
		assertFalse(alice.hasInfoWin() || bob.hasInfoWin());
		search.setText("Bob");
		searchButton.doClick();
		assertTrue(bob.hasInfoWin());
		assertFalse(alice.hasInfoWin());
		JCheckBox paths = find(colony, JCheckBox.class, 0);
		paths.doClick();
		assertTrue(playPan.pathsEnabled());
		paths.doClick();
		assertFalse(playPan.pathsEnabled());
		// The size label is polled because it refreshes on its own; nulling slot 1 drops Bob from
		// the count.
		JLabel size = find(colony, JLabel.class, 0);
		await(() -> size.getText().equals("Colony Size: 2"), 5);
		playPan.getAntObjects()[1] = null;
		await(() -> size.getText().equals("Colony Size: 1"), 5);
	}

	@Test
	void plantsSpreadSwitchesNewPlantsInTheRunningThread() {
		farm.setGameType("mother_nature");
		JCheckBox spread = find(window(MotherNatureWindow.class), JCheckBox.class, 0);
		spread.doClick();
		assertFalse(playPan.getMotherNatureThread().getNewPlants());
		spread.doClick();
		assertTrue(playPan.getMotherNatureThread().getNewPlants());
	}

	@Test
	void quitStopsTheThreadsClearsTheFieldAndResetsTheMenus() {
		farm.setGameType("science_lab");
		place("nest", 400, 300);
		place("plant", 100, 100);
		place("ant", 250, 250);
		Ant ant = playPan.getAntObjects()[0];
		MotherNatureThread nature = playPan.getMotherNatureThread();
		// The quit confirmation is answered yes from the helper thread, since the menu click below
		// blocks while the dialog shows.
		answer(JOptionPane.class, pane -> pane.setValue(JOptionPane.YES_OPTION));
		JMenu file = farm.getJMenuBar().getMenu(0);
		// File item 7 quits; afterwards item 2 is enabled, items 3, 5 and 7 are not, and the
		// nature and ant threads end within 10 seconds.
		file.getItem(7).doClick();
		assertFalse(playPan.isGameInSession());
		assertEquals(null, playPan.getNest());
		assertEquals(Collections.emptyList(), objects());
		assertEquals(0, playPan.getColonySize());
		assertTrue(file.getItem(2).isEnabled());
		assertFalse(file.getItem(3).isEnabled() || file.getItem(5).isEnabled() || file.getItem(7).isEnabled());
		await(() -> !nature.isAlive() && !ant.isAlive(), 10);
		farm.setGameType("science_lab");
		assertTrue(playPan.isGameInSession());
	}

	@Test
	void loadMapMakesTheChosenImageTheBackground() throws Exception {
		farm.setGameType("science_lab");
		File image = new File("graphics/idleback.jpg").getAbsoluteFile();
		answer(JFileChooser.class, chooser -> {
			chooser.setSelectedFile(image);
			chooser.approveSelection();
		});
		// File item 5 opens the chooser that the helper approves; the new background is checked at
		// pixel 10,10.
		farm.getJMenuBar().getMenu(0).getItem(5).doClick();
		BufferedImage shown = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		playPan.paint(shown.getGraphics());
		assertEquals(ImageIO.read(image).getRGB(10, 10), shown.getRGB(10, 10));
	}

	@Test
	void messagesFadeAndOneGivenDuringAFadeFollows() {
		farm.setMessage("first");
		awaitMessage("first");
		farm.setMessage("second");
		// a fade that is interrupted ends early, and the message given during it still follows
		for (Thread fader : Thread.getAllStackTraces().keySet())
			if (fader instanceof MessageFader) {
				fader.interrupt();
				pause(20);
				fader.interrupt();
			}
		awaitMessage("second");
		awaitMessage("");
	}

	@Test
	void chatSendAppendsTheFieldToTheLog() {
		// A chat box is built alone for the frame: each send appends the field and a newline to
		// the log, then empties the field.
		ChatBoxArea chat = new ChatBoxArea(farm);
		JTextField text = find(chat, JTextField.class, 0);
		text.setText("hello");
		find(chat, JButton.class, 0).doClick();
		text.setText("again");
		find(chat, JButton.class, 0).doClick();
		assertEquals("hello\nagain\n", find(chat, JTextArea.class, 0).getText());
		assertEquals("", text.getText());
	}
}
