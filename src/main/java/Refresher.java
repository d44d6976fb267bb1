/**
 * Repaints the play panel about every 75 milliseconds at maximum thread priority until bye clears
 * the flag the loop checks.
 */
public class Refresher extends Thread
{
    private PlayPanel playPan;
    boolean on = true;

    public Refresher(PlayPanel p)
    {
        playPan = p;
        this.setPriority(Thread.MAX_PRIORITY);
    }

    public void bye()
    {
        on = false;
    }

    public void run()
    {
        while(on)
        {
            playPan.repaint();
            try{Thread.sleep(75);}
            catch(InterruptedException e){}
        }
    }

}
