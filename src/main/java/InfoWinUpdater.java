/**
 * Low-priority background thread that, every half second, refreshes the InfoWindow from the
 * selected Ant or InanimateObject and applies any name the window has confirmed. Selecting or
 * clearing first drops the previous selection's hasInfoWin flag, so at most one of the two is
 * held. bye ends the loop after the current pass.
 */
class InfoWinUpdater extends Thread {
	private InfoWindow infoWin;
	private PlayPanel playPan;
	private volatile boolean on = true;
	private InanimateObject inObject;
	private Ant antObject;

	public InfoWinUpdater(PlayPanel playPanIn, InfoWindow infoWinIn) {
		playPan = playPanIn;
		infoWin = infoWinIn;
		setPriority(MIN_PRIORITY);
	}

	public void bye() {
		on = false;
	}

	public void run() {
		while (on) {
			// Read once a pass: the event thread may clear or change the selection meanwhile.
			InanimateObject inObject = this.inObject;
			Ant antObject = this.antObject;
			if (inObject != null) {
				infoWin.updateInfoWin(inObject);
				String newName = infoWin.getNewName();
				// getNewName consumes the pending name, so it is applied once.
				if (!newName.equals("")) inObject.setName(newName);
			}
			else if (antObject != null) {
				infoWin.updateInfoWin(antObject);
				String newName = infoWin.getNewName();
				if (!newName.equals("")) antObject.SetName(newName);
			}
			try {
				Thread.sleep(500);
			}
			catch (InterruptedException ie) {
			}
		}
		System.out.println("InfoWinUpdater killed");
	}

	public void clearWindow() {
		if (inObject != null) {
			inObject.setHasInfoWin(false);
			inObject = null;
		}
		else if (antObject != null) {
			antObject.setHasInfoWin(false);
			antObject = null;
		}
		infoWin.clearInfoWin();
	}

	/**
	 * Needs a non-null object, since its flag is set right away.
	 */
	public void selectedObject(InanimateObject i) {
		if (inObject != null) {
			inObject.setHasInfoWin(false);
			inObject = null;
		}
		else if (antObject != null) {
			antObject.setHasInfoWin(false);
			antObject = null;
		}
		inObject = i;
		inObject.setHasInfoWin(true);
	}

	public void selectedObject(Ant a) {
		if (inObject != null) {
			inObject.setHasInfoWin(false);
			inObject = null;
		}
		else if (antObject != null) {
			antObject.setHasInfoWin(false);
			antObject = null;
		}
		antObject = a;
		antObject.setHasInfoWin(true);
	}
}
