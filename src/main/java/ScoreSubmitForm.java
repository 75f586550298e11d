/*
 * Collects the player's name and e-mail, sends them with the score to a score server on a
 * background thread, and keeps a local top-five table in a record store. commandAction validates
 * the fields and starts run, which opens the request and then always returns to the menu canvas
 * and restarts the repaint timer. saveGame and loadGame share the static saveData string and
 * recordStore; loadGame creates record 1 when the store is empty, and saveGame overwrites that
 * record.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Timer;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * This class is responsible for submitting score
 * Also responsible for saving and retriving score and name info from the recordstore
 */

public final class ScoreSubmitForm extends Form implements GameStrings, Runnable, CommandListener
{

	/**
	 * The value sent by run and ranked into the top five by saveGame.
	 */
	int score = 0;
	private int responseCode;
	private HttpConnection connection;
	private static RecordStore recordStore;
	/**
	 * The serialized top-five table; loadGame replaces it with the stored or default text.
	 */
	static String saveData = "0%A!B";
	private TextField nameField, emailField;
	private Command okCommand = new Command("OK", Command.SCREEN, 1);
	private Command cancelCommand;
	private Thread submitThread;

	public ScoreSubmitForm()
	{
		super("Submit Your Score");
		cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		nameField = new TextField("Name:", " ", 15, 0);
		emailField = new TextField("Email:", " ", 30, 0);
		if (GMIDlet.playerName != null)
		{
			nameField.setString(GMIDlet.playerName);
		}
		if (GMIDlet.playerEmail != null)
		{
			emailField.setString(GMIDlet.playerEmail);
		}
		addCommand(okCommand);
		addCommand(cancelCommand);
		append(nameField);
		append(emailField);
		submitThread = new Thread(this);
		setCommandListener(this);
	}

	public final void commandAction(Command c, Displayable d)
	{
		if (c == okCommand)
		{
			GMIDlet.playerName = nameField.getString();
			GMIDlet.playerEmail = emailField.getString();
			// An empty name or e-mail only adds a prompt to the form; nothing is sent.
			if (GMIDlet.playerName.equals("") || GMIDlet.playerName == null || GMIDlet.playerEmail.equals("") || GMIDlet.playerEmail == null)
			{
				append("Please fill in name and e-mail\n");
			}
			else
			{
				append("Name:" + GMIDlet.playerName + "\nEmail:" + GMIDlet.playerEmail );
				// a Thread starts once: a new one for each submission, none while one runs
				if (!submitThread.isAlive())
				{
					submitThread = new Thread(this);
					submitThread.start();
				}
			}
		}
		else if (c == cancelCommand)
		{
			GMIDlet.menuCanvas.screenState = 104;
			GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
			restartRefresh();
		}
	}

	/**
	 * Starts the refresh timer again once the menu is the current screen:
	 * setCurrent takes effect later, on the event thread, and a RefreshTask
	 * that still finds this Form there would end its timer.
	 */
	private static void restartRefresh()
	{
		GMIDlet.display.callSerially(new Runnable()
		{
			public void run()
			{
				// A new Timer is made because a cancelled java.util.Timer accepts no further
				// tasks.
				GMIDlet.refreshTimer = new Timer();
				GMIDlet.refreshTimer.schedule(new RefreshTask(), 0, 40);
			}
		});
	}

	/**
	 * Method saveGame.
	 */
	public final void saveGame()
	{
		System.out.println("saveGame is called...");
		int i;
		int temps = 0;
		int newscore = score;
		String newname = GMIDlet.playerName;
		int olds , osc ;
		String oldnames;
		// Inserts the score by carrying the displaced entry downward. With scores [50,40,30,20,10]
		// and 35: slot 2 becomes 35 carrying 30, slot 3 becomes 30 carrying 20, slot 4 becomes 20
		// and 10 drops out. A score equal to an entry goes below it, since only a strictly lower
		// score is replaced.
		for (i = 0; i < 5; i++)
		{

			osc = GMIDlet.menuCanvas.bestScores[i];

			if (osc < newscore)
			{
				temps = 1;
				olds = GMIDlet.menuCanvas.bestScores[i];
				GMIDlet.menuCanvas.bestScores[i] = newscore;

				newscore = olds;
				oldnames = GMIDlet.menuCanvas.bestNames[i];
				GMIDlet.menuCanvas.bestNames[i] = newname;
				newname = oldnames;
			}
		}
		// Each field is followed by its own separator character, with the player's name and e-mail
		// after '%' and '&'.
		saveData = GMIDlet.menuCanvas.bestNames[0] + "@" + GMIDlet.menuCanvas.bestScores[0] + "/" + GMIDlet.menuCanvas.bestNames[1]
				+ "*" + GMIDlet.menuCanvas.bestScores[1] + "~" + GMIDlet.menuCanvas.bestNames[2] + "^" + GMIDlet.menuCanvas.bestScores[2]
				+ "(" + GMIDlet.menuCanvas.bestNames[3] + ")" + GMIDlet.menuCanvas.bestScores[3] + "!" + GMIDlet.menuCanvas.bestNames[4]
				+ "#" + GMIDlet.menuCanvas.bestScores[4] + "%" + GMIDlet.playerName + "&" + GMIDlet.playerEmail + "$";
		byte[] data;
		try
		{
			try
			{
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(bos);
				// writeUTF prefixes a two-byte length; loadGame reads it back with readUTF.
				dos.writeUTF(saveData);
				data = bos.toByteArray();
				dos.close();
			}
			catch (IOException e)
			{
				// Turns the stream error into the store exception so one catch skips the save for
				// either failure.
				throw new RecordStoreException();
			}
			recordStore = RecordStore.openRecordStore("DDBB", true);
			// setRecord needs record 1 to exist already; loadGame adds it to an empty store,
			// otherwise the exception is caught and nothing is saved.
			recordStore.setRecord(1, data, 0, data.length);
			closeRecordStore();
		}
		catch (RecordStoreException e)
		{
		}

	}

	/**
	 * Method loadGame.
	 */
	static void loadGame()
	{
		System.out.println("getRecord called...");
		try
		{
			recordStore = RecordStore.openRecordStore("DDBB", true);
			if (recordStore.getNumRecords() == 0)
			{
				byte[] data;
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(bos);
				try
				{
					try
					{
						// Default table: names A to E with zero scores and empty player name and
						// e-mail.
						saveData = "A@0/B*0~C^0(D)0!E#0%&$";
						dos.writeUTF(saveData);
						data = bos.toByteArray();
						dos.close();
					}
					catch (IOException e)
					{
						System.out.println(e);
						throw new RecordStoreException();
					}
					// The first record added to an empty store gets ID 1, the ID saveGame and the
					// read below use.
					recordStore.addRecord(data, 0, data.length);
				}
				catch (RecordStoreException re)
				{
					closeRecordStore();
					System.out.println(re);
				}
			}
			else
			{
				byte[] data = recordStore.getRecord(1);

				if (data != null)
				{
					try
					{
						ByteArrayInputStream bis = new ByteArrayInputStream(data);
						DataInputStream dis = new DataInputStream(bis);
						saveData = dis.readUTF();
						System.out.println("gameData=" + saveData);
						dis.close();
						if (saveData.equals(""))
						{
							saveData = "A@0/B*0~C^0(D)0!E#0%&$";
						}
					}
					catch (IOException e)
					{
					}
				}
			}
		}
		catch (RecordStoreException re)
		{
			System.out.println(re);
		}
		// Closes the store on every path; a second close after the inner catch does nothing, since
		// closeRecordStore clears the field.
		closeRecordStore();
	}

	/**
	 * Method closeRecordStore.
	 */
	private static void closeRecordStore()
	{
		if (recordStore != null)
		{
			try
			{
				recordStore.closeRecordStore();
			}
			catch (RecordStoreException re)
			{
			}
			recordStore = null;
		}
	}

	/**
	 * Percent-encodes a value for use in a URL query string.
	 */
	static String urlEncode(String value)
	{
		// String.valueOf turns null into the text "null", so a null value is sent as those four
		// letters.
		String s = String.valueOf(value);
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < s.length(); i++)
		{
			char ch = s.charAt(i);
			// Unreserved URL characters plus '@' pass through unchanged.
			if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
					|| ch == '-' || ch == '_' || ch == '.' || ch == '~' || ch == '@')
			{
				out.append(ch);
			}
			else if (ch < 0x80)
			{
				// Other ASCII characters become one escape: a space becomes %20.
				appendEncodedByte(out, ch);
			}
			else if (ch < 0x800)
			{
				// Two-byte UTF-8: 'é' (0xE9) gives 0xC3 and 0xA9, that is %C3%A9.
				appendEncodedByte(out, 0xc0 | (ch >> 6));
				appendEncodedByte(out, 0x80 | (ch & 0x3f));
			}
			else
			{
				// Three-byte UTF-8: '€' (0x20AC) gives %E2%82%AC.
				appendEncodedByte(out, 0xe0 | (ch >> 12));
				appendEncodedByte(out, 0x80 | ((ch >> 6) & 0x3f));
				appendEncodedByte(out, 0x80 | (ch & 0x3f));
			}
		}
		return out.toString();
	}

	private static void appendEncodedByte(StringBuffer out, int b)
	{
		out.append('%');
		// High nibble first, then low, as two upper-case hex digits.
		out.append("0123456789ABCDEF".charAt((b >> 4) & 0xf));
		out.append("0123456789ABCDEF".charAt(b & 0xf));
	}


	public final void run()
	{

		append("Please wait while retrieving online scores...");
		try
		{
			System.out.println("midlet.newlyname=" + GMIDlet.playerName);
			System.out.println("midlet.newlyemai=" + GMIDlet.playerEmail);
			// Spaces in the name become underscores before encoding; the score is sent as a
			// decimal number.
			connection = (HttpConnection) Connector.open("http://www.devstudio.example/backend/scoresubmission.asp?game=PowerPlayCricket&name="+ urlEncode(GMIDlet.playerName.replace(' ','_'))+"&score="+score+"&series=N40_128_160&email="+urlEncode(GMIDlet.playerEmail));

			//server handshake
			responseCode = connection.getResponseCode();

			System.out.println("xxxxxxxxxxxxx:" + responseCode);
			//Now delete all previous text
			while (this.size() > 0) this.delete(this.size() - 1);

			// After a completed request the form loses its OK command.
			removeCommand(okCommand);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			
			while (this.size()>= 1)  this.delete(this.size() - 1);


			this.append("Connection Failed\n");

		}
		finally
		{
			//return to menu canvas
			GMIDlet.menuCanvas.screenState = 104;
			// Both success and failure end here, back on the menu with the repaint timer
			// restarted.
			GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
			restartRefresh();
		}
	}
}
