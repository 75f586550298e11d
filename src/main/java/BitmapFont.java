import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap font loaded from a resource holding a glyph table
 * followed by a PNG image with all glyphs.
 * Supports vertical and horizontal anchors when drawing.
 */
public final class BitmapFont
{
	private Image image;
	private int glyphTable[][];
	private int spacing = 1;
	private int height;

	/**
	 * Reads the whole resource into one buffer sized by available(), builds the glyph table from
	 * its head and decodes the rest as the atlas image.
	 */
	private BitmapFont(String s, int height) throws IOException
	{
		InputStream fontStream;
		int i;
		byte[] database;
		//load the font
		this.height = height;
		if ((fontStream = getClass().getResourceAsStream(s)) == null)
		{
			throw new IOException();
		}
		try
		{
			i = fontStream.available();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			i = 0;
		}
		database = new byte[i];
		try
		{
			new DataInputStream(fontStream).readFully(database);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		try
		{
			fontStream.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// Records are 6 bytes: a character code, then five values. The PNG signature must start on
		// a 6-byte boundary, since only those offsets are checked. A later record for the same
		// code replaces the earlier one.
		glyphTable = new int[256][];
		// 6-byte glyph records run until the PNG signature
		for (i = 0; !((database[i] & 0xff) == 137 && (database[i + 1] & 0xff) == 80 && (database[i + 2] & 0xff) == 78
				&& (database[i + 3] & 0xff) == 71); i += 6)
		{
			// As drawGlyphs uses them: [0],[1] are the glyph's x and y in the atlas, [2] its
			// width, [3] its height and [4] its vertical offset.
			int chr = database[i] & 0xff;
			glyphTable[chr] = new int[5];
			glyphTable[chr][0] = database[i + 1] & 0xff;
			glyphTable[chr][1] = database[i + 2] & 0xff;
			glyphTable[chr][2] = database[i + 3] & 0xff;
			glyphTable[chr][3] = database[i + 4] & 0xff;
			glyphTable[chr][4] = database[i + 5] & 0xff;
		}
		// Everything from the signature on is the PNG data.
		byte temp[] = new byte[database.length - i];
		System.arraycopy(database, i, temp, 0, database.length - i);
		image = Image.createImage(temp, 0, temp.length);
	}

	/**
	 * Loads a font resource; the height is always 12.
	 * @param file resource path of the font
	 */
	public static BitmapFont load(String file, int size) throws IOException
	{
		return new BitmapFont(file, 12);
	}

	/**
	 * Render the text on the
	 * specified position
	 * @param g the graphics object to draw it with
	 * @param anchor text alignement
	 */
	public final void drawString(Graphics g, String text, int x, int y, int anchor)
	{

		int s = spacing;

		int a = anchor;

		try
		{
			// Exactly one of RIGHT (8), LEFT (4) or HCENTER (1) must be set, and below exactly one
			// of TOP (16), BOTTOM (32) or VCENTER (2). Any other anchor draws nothing, because the
			// exception is caught below.
			switch (a & 0x8 | a & 0x4 | a & 0x1)
			{
				case 0x1:
				case 0x4:
				case 0x8:
					break;
				default:
					throw new IllegalArgumentException();
			}
			switch (a & 0x10 | a & 0x20 | a & 0x2)
			{
				case 0x2:
				case 0x10:
				case 0x20:
					break;
				default:
					throw new IllegalArgumentException();
			}

			int width = measureWidth(text);
			int dx = 0;
			if ((a & 0x8) != 0)
			{
				// Example: width 40 with HCENTER gives dx = -20; height 12 with VCENTER gives dy =
				// -6.
				dx = -width;
			}
			else if ((a & 0x1) != 0)
			{
				dx = -(width >> 1);
			}
			int dy = 0;
			if ((a & 0x20) != 0)
			{
				dy = -height;
			}
			else if ((a & 0x2) != 0)
			{
				dy = -(height >> 1);
			}

			drawGlyphs(g, text, x + dx,//the x coordinate of the anchor point
					y + dy,//the y coordinate of the anchor point
					s); // draw proper characters

		}
		catch (IllegalArgumentException e)
		{
			return;
		}
		catch (NullPointerException e)
		{
			return;
		}
	}

	private void drawGlyphs(Graphics g, String text, int x, int y, int s)
	{
		// The caller's clip is saved here, because each glyph narrows it. The last line restores
		// it.
		int clip[] = new int[4];
		clip[0] = g.getClipX();
		clip[1] = g.getClipY();
		clip[2] = g.getClipWidth();
		clip[3] = g.getClipHeight();

		int offset = 0;

		for (int i = 0; i < text.length(); i++)
		{
			int k = text.charAt(i) & 0x7fffffff;
			
			try
			{
				// Only four typographic marks above 0xff are mapped to ASCII: right single quote,
				// en dash and both double quotes. Other characters are skipped without moving the
				// pen. measureWidth must map the same set.
				if (k > 0xff)
				{
					switch (k)
					{
						case 8217:
							k = 0x27;
							break; //char fix
						case 8211:
							k = 0x2d;
							break;
						case 8220:
							k = 0x22;
							break;
						case 8221:
							k = 0x22;
							break;
						default:
							continue;
					}
				}
				if (k == 0x20)
				{
					offset += 5;
				}

				int cl[] = clip;
				
				// A code with no glyph record throws NullPointerException here. It is caught
				// below, so the character is skipped and the pen does not move.
				int widthrender = glyphTable[k][2];
				int heightrender = glyphTable[k][3];
				int sy = y + glyphTable[k][4];
				int sx = x + offset; // offsetted x coordinate
				
				// clip to the intersection of the original clip and the glyph
				int icl[] = new int[4];
				{
					int ix1 = cl[0];//clipx
					int iy1 = cl[1]; //clipy
					int ix2 = ix1 + cl[2];
					int iy2 = iy1 + cl[3];
					int ox1 = sx;
					int oy1 = sy;
					int ox2 = ox1 + widthrender;
					int oy2 = oy1 + heightrender;
					ix1 = ix1 > ox1 ? ix1
							: ox1;
					iy1 = iy1 > oy1 ? iy1
							: oy1;
					ix2 = ix2 < ox2 ? ix2
							: ox2;
					iy2 = iy2 < oy2 ? iy2
							: oy2;

					//width
					icl[2] = ix2 - ix1;
					//height
					icl[3] = iy2 - iy1;
					//startx
					icl[0] = ix1;
					//startY
					icl[1] = iy1;
				}
				// The clip is the overlap of the saved clip and the glyph box. A glyph outside the
				// clip gets zero or negative size and draws nothing.
				g.setClip(icl[0], icl[1], icl[2], icl[3]);
				// The whole atlas is drawn, shifted so the glyph's atlas position lands on the
				// pen. Only the clip keeps the other glyphs from showing.
				g.drawImage(image, x + offset - glyphTable[k][0], y - glyphTable[k][1] + glyphTable[k][4],
						Graphics.TOP | Graphics.LEFT);

				offset += glyphTable[k][2] + s;
			}
			catch (NullPointerException e)
			{

			}
		}
		g.setClip(clip[0], clip[1], clip[2], clip[3]);
	}

	private int measureWidth(String text)
	{
		int j = 0;
		int i = 0;
		for (i = 0; i < text.length(); i++)
		{
			int k = text.charAt(i) & 0x7fffffff;
			try
			{
				// the same characters as drawGlyphs draws
				if (k > 0xff)
				{
					switch (k)
					{
						case 8217:
							k = 0x27;
							break;
						case 8211:
							k = 0x2d;
							break;
						case 8220:
						case 8221:
							k = 0x22;
							break;
						default:
							continue;
					}
				}
				if (k == 0x20)
				{
					j += 5;
				}
				else
				{
					j += glyphTable[k][2] + spacing;
				}
			}
			catch (NullPointerException e)
			{

			}
		}
		// Removes the trailing spacing. Example: glyph widths 6 and 7 with spacing 1 give
		// 6+1+7+1-1 = 14. An empty string gives -1.
		return j - spacing;
	}

	public final int getHeight()
	{
		return height;
	}
}
