/*
 * Fetches the global high-score list over HTTP on a background thread and paints it as a
 * rank/score table with a Back key. The thread started in the constructor polls requestState every
 * 60 ms; setting it to 1 triggers one request, whose text parseRows splits into rows and rowCount.
 * paint runs on the UI thread and reads those two fields. On a failed request or the Back key, the
 * menu canvas becomes current again with screenState 104.
 */
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;

/**
 * This class is responsible for retriving highscore from
 * Networks and show it on the screen
 */
final class HighScoreScreen extends GameScreenBase implements Runnable
{

	/**
	 * 1 starts one fetch; after each pass any positive value is incremented, so the fetch runs
	 * once until it is set to 1 again.
	 */
	int requestState = 0;

	/**
	 * Shared with keyPressed, which closes it to leave the screen while a request may still be
	 * open.
	 */
	private HttpConnection connection;
	private int topY, rowHeight;
	private volatile int rowCount;
	private String[] rows;
	/**
	 * Its loop never exits, so this one thread serves every request for the life of the screen.
	 */
	private Thread fetchThread = new Thread(this);
	private String responseText;

	/**
	 * Constructor for HighScore
	 */
	HighScoreScreen()
	{
		fetchThread.start();
	}

	private void parseRows()
	{

		try
		{
			    // The row count is everything after the first '{'. For "a~~b~~{2" count is 2; text
			    // without '{' fails parseInt and the catch leaves rows unchanged.
			    int count = Integer.parseInt(responseText.substring(responseText.indexOf('{') + 1, (responseText.length())));
				String[] parsed = new String[count];

	          int i=0;

			// Each "~~"-terminated piece becomes a row: "a~~b~~{2" yields ["a","b"] and leaves
			// "{2" unparsed.
			while (responseText.indexOf("~~") != -1)
			{

				parsed[i] = responseText.substring(0, responseText.indexOf("~~"));

				responseText = responseText.substring(responseText.indexOf("~~") + 2);
				// The index stops at count - 1, so extra pieces overwrite the last slot instead of
				// overflowing the array.
				if (i < (count - 1))
				{
					i++;
				}
			}
			// paint reads rowCount first: publish the filled rows before it
			rows = parsed;
			rowCount = count;

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	
	public final void run()
	{
		while (true)
		{

			if (requestState == 1)
			{

				try
				{
					responseText = "";

					String reqStoring="http://www.devstudio.example/backend/globalhighscore1.asp?game=UraniumInc&series=N60&name=" + ScoreSubmitForm.urlEncode(GMIDlet.playerName) + "&email=" + ScoreSubmitForm.urlEncode(GMIDlet.playerEmail);

					int c=0;
					connection = (HttpConnection) Connector.open(reqStoring);
					InputStream input = connection.openInputStream();

					// Each byte becomes one char, so the text is read as single-byte characters.
					while ((c = input.read()) != -1)
					{
						responseText += (char) c;
					}
        			parseRows();

				}
				catch (Exception e)
				{
					// Any failure, including a failed parse step, sends the user back to the menu.
					GMIDlet.menuCanvas.screenState = 104;
	                GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
					e.printStackTrace();
				}
				finally
				{
					try
					{
						if (connection != null)
						{
							connection.close();
						}

					}
					catch (Exception e)
					{

					}
				}
				
			}
			// Moves a finished request past 1 so the next pass does not fetch again.
			if (requestState > 0)
			{
				requestState = requestState + 1;
			}
			try
			{
				Thread.sleep(60L);
			}
			catch (InterruptedException ie)
			{
				ie.printStackTrace();
			}
		}
		
	}

	
	public final void paint(Graphics g)
	{
		g.setClip(0, 0, ImageBank.screenWidth, ImageBank.screenHeight);
		g.drawImage(ImageBank.menuImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		rowHeight = 12;
		topY = 57;

		// Seven 12-pixel bands from y = 48 alternate between the two grey shades: even rows
		// lighter, odd rows darker.
		for (int i = 0; i < 4; i++)
		{
			g.setColor(0x3E3E3E);
			g.fillRect(ImageBank.screenWidth/2 - 60,topY - 9 + ((i * rowHeight) << 1),120, rowHeight);
		}
		for (int k = 0; k < 3; k++)
		{
			g.setColor(0x2A2A2A);
			g.fillRect(ImageBank.screenWidth/2 - 60,topY - 9 + rowHeight + ((k * rowHeight) << 1),120, rowHeight);
		}
		g.setColor(0xffffff);
		g.fillRect(64, topY - 9, 1, rowHeight * 7);
		GMIDlet.fontWhite.drawString(g, "Rank", ImageBank.screenWidth/2 - 35, topY - 2, Graphics.VCENTER | Graphics.HCENTER);
		GMIDlet.fontWhite.drawString(g, "Score", ImageBank.screenWidth/2 + 35, topY - 2, Graphics.VCENTER | Graphics.HCENTER);
		for (int j = 0; j < rowCount; j++)
		{
			if (j < 6)
			{
				if (rows[0].indexOf(",") == -1)
				{
					// the first row is no table row: the table is rows 1 and on
					if (j + 1 == rowCount)
					{
						break;
					}
					// The rank is the text before the comma, or before the first '-' when there is
					// no comma: "5-980" gives rank "5".
					if (rows[j + 1].indexOf(",") != -1)
					{
						GMIDlet.fontWhite.drawString(g, rows[j + 1].substring(0, rows[j + 1].indexOf(",")),
								ImageBank.screenWidth/2 - 35, 65 + (j * rowHeight), Graphics.VCENTER | Graphics.HCENTER);
						
					}
					else
					{
						GMIDlet.fontWhite.drawString(g, rows[j + 1].substring(0, rows[j + 1].indexOf("-")),
								ImageBank.screenWidth/2 - 35, 65 + (j * rowHeight), Graphics.VCENTER | Graphics.HCENTER);
					
					}
					// The score is everything after the first '-': "5-980" gives "980".
					GMIDlet.fontWhite.drawString(g, rows[j + 1].substring(rows[j + 1].indexOf("-") + 1), 95, 65 + (j * rowHeight),
							Graphics.VCENTER | Graphics.HCENTER);
				}
				else
				{
						if (rows[j].indexOf(",")!= -1)
					{

						GMIDlet.fontWhite.drawString(g, rows[j].substring(0, rows[j].indexOf(",")),
								ImageBank.screenWidth/2 - 35, 65 + (j * rowHeight), Graphics.VCENTER | Graphics.HCENTER);
						
					}
					else
					{
						GMIDlet.fontWhite.drawString(g, rows[j].substring(0, rows[j].indexOf("-")),
								ImageBank.screenWidth/2 - 35, 65 + (j * rowHeight), Graphics.VCENTER | Graphics.HCENTER);
						
					}
					GMIDlet.fontWhite.drawString(g, rows[j].substring(rows[j].indexOf("-") + 1), 95, 65 + (j * rowHeight),
							Graphics.VCENTER | Graphics.HCENTER);
				}
			}
		}
		g.setColor(0x000000);
		g.fillRect(0, getHeight()-14, getWidth(), 14);
		GMIDlet.fontWhite.drawString(g, "Back(#)",ImageBank.screenWidth,ImageBank.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
	}

	public final void keyPressed(int keyCode)
	{
		// Right soft key, its alternate code or '#' leave the screen.
		if (keyCode == KeyCodes.SOFT_RIGHT || keyCode == KeyCodes.ALT_SOFT_RIGHT || keyCode == KEY_POUND)
		{

			try
			{
				if (connection != null)
				{
					connection.close();
				}

				System.gc();//g cleaner
			
				GMIDlet.menuCanvas.screenState= 104;
				
				GMIDlet.display.setCurrent(GMIDlet.menuCanvas);

			}
			catch (Exception e)
			{
			}

		}
	}
}
