import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;

public final class RefreshTask extends TimerTask
{

	private Canvas currentScreen;

	/**
	 * Runs on the timer thread every 40 ms. Screens not listed here, such as the submit form, are
	 * not repainted.
	 */
	public final void run()
	{
		//Current canvas will be determined	
		currentScreen = (Canvas) GMIDlet.display.getCurrent();

		//current screen is Game Canvas menu
		if (currentScreen == GMIDlet.menuCanvas)
		{

			GMIDlet.menuCanvas.requestRepaint();

		}
		else if (currentScreen == GMIDlet.gameCanvas) //it is current screen is Game screen
		{
			CricketCanvas gc = GMIDlet.gameCanvas;

			// During a break only one repaint happens. overTimer must go back to 0 before another
			// one can.
			if (gc.wicketBreak || gc.overBreak)
			{

				if (gc.overTimer == 0)
				{
					gc.repaint();
					gc.overTimer = 1;
				}

			}
			else
			{
				gc.repaint();
			}
		}
		else if (currentScreen == GMIDlet.scoreScreen)
		{
			
            GMIDlet.scoreScreen.repaint();
		}

	}
}
