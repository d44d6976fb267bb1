import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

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
}
