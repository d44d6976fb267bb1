import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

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
		if (playPan.isGameInSession())
			farm.setGameType("none");
		farm.dispose();
	}

	<T> T window(Class<T> type) {
		for (Window w : farm.getOwnedWindows())
			if (type.isInstance(w))
				return type.cast(w);
		return null;
	}

	void click(int id, int x, int y) {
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
		Ant ant = new Ant(playPan, x, y);
		ant.setName(name);
		playPan.getAntObjects()[slot] = ant;
		return ant;
	}

	List<String> objects() {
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
		playPan.getInAnObjects()[0].setName("Fern");
		Ant named = standingAnt(0, 150, 300, "Alice");
		named.setStrength(7);
		named.setSight(8);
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
		assertFalse(playPan.loadColony(new File("graphics/rock.gif")));
		File empty = new File(dir, "empty");
		empty.createNewFile();
		assertFalse(playPan.loadColony(empty));
		assertFalse(playPan.isGameInSession());
	}
}
