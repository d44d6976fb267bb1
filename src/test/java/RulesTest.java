/*
 * Checks single rules of the ant game on objects built against the play panel of a fresh antFarm:
 * paths, the ant's mind and events, taking food, command names, ageing, the nature thread,
 * collisions and entering the nest. Objects enter the panel's inanimate array through
 * putInAnArray, and tests read the array's slots to see what was added or removed.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules the Ant Farm's jobs rest on, on the field of an antFarm that is not shown.
 */
class RulesTest {

	antFarm farm;
	PlayPanel playPan;
	InanimateObject[] field;

	@BeforeEach
	void start() {
		farm = new antFarm();
		playPan = (PlayPanel) farm.getContentPane().getComponent(0);
		field = playPan.getInAnObjects();
	}

	@AfterEach
	void end() {
		farm.dispose();
	}

	<T extends InanimateObject> T put(T o) {
		// In an empty array, objects land in order from slot 0, which the field[n] checks rely on.
		playPan.putInAnArray(o);
		return o;
	}

	@Test
	void pathFindsItsClosestPointStepsBothWaysAndFades() {
		Point start = new Point(0, 0), a = new Point(100, 0), b = new Point(200, 0), end = new Point(300, 0);
		Path path = new Path(start);
		path.addPheremonePoint(a);
		path.addPheremonePoint(b);
		path.addPheremonePoint(end);
		// 190,30 is closest to b at 200,0; from there "start" leads back to a and "end" leads on
		// to end, and past either end the next point stays at that end.
		assertSame(b, path.getClosestPoint(190, 30));
		assertSame(a, path.getNextPT(new Point(190, 30), "start"));
		assertSame(end, path.getNextPT(new Point(190, 30), "end"));
		assertSame(end, path.getNextPT(new Point(310, 0), "end"));
		assertSame(start, path.getNextPT(new Point(-5, 0), "start"));
		assertSame(end, path.getEndPT());
		// 60 additions raise potency to 90, and 90 subtractions leave no path detected; a path
		// from 0,0 given 49 more points ends at 49,0.
		for (int i = 0; i < 60; i++)
			path.addPotency();
		assertEquals(90, path.getPotency());
		for (int i = 0; i < 90; i++)
			path.subtractPotency();
		assertFalse(path.pathDetected());
		Path full = new Path(start);
		for (int i = 1; i < 50; i++)
			full.addPheremonePoint(new Point(i, 0));
		assertEquals(new Point(49, 0), full.getEndPT());
	}

	@Test
	void mindKeepsOneEventAnObjectAssociatesAndFindsTheNearestFood() {
		Mind mind = new Mind(new Ant(playPan, 100, 100));
		mind.add(new AntEvent(new PlantFood(5)));
		assertFalse(mind.foodEventInMind());
		Plant near = new Plant(playPan, 120, 100), far = new Plant(playPan, 300, 100);
		mind.add(new AntEvent(far));
		mind.add(new AntEvent(near));
		// The repeated event for the near plant is kept once, so four adds leave three events, and
		// the food location is the nearer plant's point.
		mind.add(new AntEvent(near));
		int events = 0;
		for (AntEvent e : mind.getAntEventArray())
			if (e != null)
				events++;
		assertEquals(3, events);
		assertEquals(new Point(120, 100), mind.getFoodLoc());
		mind.addAssociation("Plant");
		mind.addAssociation("Rock");
		// After two rounds that both pair Plant with Rock, Rock is Plant's strongest association;
		// Dead Ant, added once, is known, while Ant Nest, never added, is not.
		mind.processAssociations();
		mind.addAssociation("Plant");
		mind.addAssociation("Rock");
		mind.addAssociation("Dead Ant");
		mind.processAssociations();
		assertEquals("Rock", mind.getStrongestAssociationFor("Plant"));
		assertTrue(mind.hasAssociationFor("Dead Ant"));
		assertFalse(mind.hasAssociationFor("Ant Nest"));
	}

	@Test
	void antEventTellsWhetherItsObjectHasMoved() {
		Rock rock = new Rock(playPan, 100, 100);
		AntEvent event = new AntEvent(rock);
		// A fresh event can't report hasntMoved(8); after an update with the rock unmoved,
		// hasntMoved(2) holds but hasntMoved(1) does not, and moving the rock by 30 makes it false
		// again.
		assertFalse(event.hasntMoved(8));
		event.update(new AntEvent(rock));
		assertTrue(event.hasntMoved(2));
		assertFalse(event.hasntMoved(1));
		rock.setX(130);
		event.update(new AntEvent(rock));
		assertFalse(event.hasntMoved(8));
	}

	@Test
	void takeFoodGivesWhatIsLeftShowsItAndRemovesTheEmpty() {
		Plant plant = put(new Plant(playPan, 100, 100));
		// From 160: taking 10 leaves 150 with the first going image, taking 100 more leaves 50
		// with the second, and asking for 80 gives only the 50 left and clears slot 0. A rock
		// gives 0, a cherry gives the full 5 asked, and a nest holding 3 gives only 3.
		plant.setAmtFood(160);
		assertEquals(10, plant.takeFood(10));
		assertSame(plant.getGoingImage(), plant.getImage());
		assertEquals(100, plant.takeFood(100));
		assertSame(plant.getGoingImage2(), plant.getImage());
		assertEquals(50, plant.takeFood(80));
		assertNull(field[0]);
		assertEquals(0, new Rock(playPan, 1, 1).takeFood(5));
		assertEquals(5, new Cherry(playPan, 1, 1).takeFood(5));
		Nest nest = new Nest(playPan, 5, 5);
		nest.setAmtFood(3);
		assertEquals(3, nest.takeFood(5));
	}

	@Test
	void objectNamesThatAreCommandsAct() {
		Rock rock = put(new Rock(playPan, 100, 100));
		rock.setName("Stone");
		assertEquals("Stone", rock.getName());
		rock.setName("clear");
		assertEquals("", rock.getName());
		rock.setName("kill");
		assertNull(field[0]);
	}

	@Test
	void deadAntFadesTwiceThenGoes() {
		DeadAnt dead = put(new DeadAnt(playPan, 50, 50, "Bob"));
		String[] shown = new String[10];
		// The image is read before each age(): steps 0 to 3 show dead_ant.gif, step 4 shows the
		// second image, step 7 the third, and the eleventh age() removes it.
		for (int step = 0; step < 10; step++) {
			shown[step] = dead.getImage().getDescription();
			dead.age();
		}
		assertEquals("graphics/dead_ant.gif", shown[3]);
		assertEquals("graphics/dead_ant2.gif", shown[4]);
		assertEquals("graphics/dead_ant3.gif", shown[7]);
		assertSame(dead, field[0]);
		dead.age();
		assertNull(field[0]);
	}

	@Test
	void motherNatureGrowsPlantsRaisesBabyPlantsAndClearsDeliveredFood() {
		Plant plant = put(new Plant(playPan, 100, 100));
		plant.setAmtFood(100);
		Plant full = put(new Plant(playPan, 300, 100));
		full.setAmtFood(1500);
		put(new BabyPlant(playPan, 500, 100)).setAmtFood(250);
		PlantFood delivered = put(new PlantFood(5));
		delivered.removeObject();
		MotherNatureThread nature = new MotherNatureThread(playPan, farm.getPrefWin());
		nature.setNewPlants(false);
		nature.start();
		AntFarmTest.await(() -> field[3] == null, 5);
		nature.bye();
		// In that time the 100-food plant gains at most 50, the 1500-food plant gains none, and
		// the 250-food baby plant in slot 2 becomes a Plant at the same x.
		assertTrue(plant.getAmtFood() > 100 && plant.getAmtFood() <= 150);
		assertEquals(1500, full.getAmtFood());
		assertEquals(Plant.class, field[2].getClass());
		assertEquals(500, field[2].getX());
	}

	@Test
	void antIsBlockedOnlyOnTheSideOfAnImpassableObject() {
		Ant ant = new Ant(playPan, 100, 100);
		put(new Plant(playPan, 120, 100));
		// A plant 20 to the east does not block; a rock there blocks east, northEast and all but
		// not west or north, and isPointPassable reports 100,120 blocked and 100,140 free.
		assertFalse(ant.checkCollision("east"));
		field[0] = null;
		put(new Rock(playPan, 120, 100));
		assertTrue(ant.checkCollision("east"));
		assertTrue(ant.checkCollision("northEast"));
		assertTrue(ant.checkCollision("all"));
		assertFalse(ant.checkCollision("west"));
		assertFalse(ant.checkCollision("north"));
		assertFalse(ant.isPointPassable(100, 120));
		assertTrue(ant.isPointPassable(100, 140));
	}

	@Test
	void antThatDroppedTheFoodItLaidAPathForStillEntersTheNest() {
		playPan.placeRandomNest();
		Point entrance = playPan.getNestEntrance();
		put(new Plant(playPan, entrance.x, entrance.y));
		Ant ant = new Ant(playPan, entrance.x, entrance.y);
		// The ant takes up the plant at the entrance; once the plant is gone and the carried
		// object is 100 to the east, assessAttributes drops it, and with slot 1 also emptied no
		// path is seen, yet entering the nest still ends in Exiting Nest.
		ant.getCarryObj();
		field[0] = null;
		ant.getCarryObject().setX(entrance.x + 100);
		ant.assessAttributes();
		assertFalse(ant.isCarryingItem());
		field[1] = null;
		assertFalse(ant.canSeePath());
		ant.enterNest();
		assertEquals("Exiting Nest", ant.getAction());
	}

	@Test
	void antNamesThatAreCommandsAct() {
		Ant ant = new Ant(playPan, 100, 100);
		ant.SetName("Alice");
		// hungry sets energy to 10 and keeps the name Alice; paths toggles on each call; clear
		// empties the name.
		ant.SetName("hungry");
		assertEquals(10, ant.getEnergy());
		assertEquals("Alice", ant.getName());
		ant.SetName("paths");
		assertTrue(ant.getPathsOn());
		ant.SetName("paths");
		assertFalse(ant.getPathsOn());
		ant.SetName("clear");
		assertEquals("", ant.getName());
	}
}
